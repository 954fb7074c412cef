package inputcontrols

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import i0.compose

/** radioButton as compiled-form files call it: the `defaults` bits mark the arguments left to its defaults. */
fun radioButton(
    modifier: Modifier?, checked: Boolean, enabled: Boolean, onCheckedChange: () -> Unit,
    composer: Composer, changed: Int, defaults: Int
) = composer.compose(changed) {
    radioButton(
        if (defaults and 1 == 0) modifier!! else Modifier,
        if (defaults and 2 == 0) checked else true,
        if (defaults and 4 == 0) enabled else true,
        onCheckedChange
    )
}
