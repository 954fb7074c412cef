package app.uikit.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import i0.compose
import inputcontrols.FieldSize
import inputcontrols.IndicatorState

/** The search field's two icons: the compiled-form lambdas SearchFieldLambda1 and SearchFieldLambda2. */
@Suppress("UNCHECKED_CAST")
internal object SearchFieldIcons {
    val searchIcon = SearchFieldLambda1 as (@Composable AnimatedVisibilityScope.() -> Unit)
    val clearIcon = SearchFieldLambda2 as (@Composable AnimatedVisibilityScope.() -> Unit)
}

/** The preview's value-change callback, which ignores the text. */
internal object TextLambda : (String) -> Unit {
    override fun invoke(text: String) {}
}

/** SearchField as compiled-form files call it: the `defaults` bits mark the arguments left to its defaults. */
object SearchFieldKt {
    fun SearchField(
        modifier: Modifier?, value: String, onValueChange: (String) -> Unit, size: FieldSize?, indicatorState: IndicatorState?,
        composer: Composer, changed: Int, defaults: Int
    ) = composer.compose(changed) {
        SearchField(
            if (defaults and 1 == 0) modifier!! else Modifier,
            value,
            onValueChange,
            if (defaults and 8 == 0) size!! else FieldSize.LARGE,
            if (defaults and 16 == 0) indicatorState!! else IndicatorState.Default
        )
    }
}
