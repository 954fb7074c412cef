package inputcontrols

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import i0.compose

/**
 * CustomMenuButton as compiled-form files call it: the `defaults` bits mark the arguments left to its defaults. The
 * third argument has no parameter in CustomMenuButton; the one caller leaves it to its default.
 */
object CustomMenuButton {
    fun Content(
        modifier: Modifier?, text: String, isClickable: Boolean, leftIcon: CustomMenuButtonIcon?,
        rightIcon: CustomMenuButtonIcon?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int
    ) = composer.compose(changed) {
        CustomMenuButton(
            if (defaults and 1 == 0) modifier!! else Modifier,
            text,
            if (defaults and 8 == 0) leftIcon else null,
            if (defaults and 16 == 0) rightIcon else null,
            onClick
        )
    }
}
