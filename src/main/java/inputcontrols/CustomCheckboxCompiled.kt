package inputcontrols

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import i0.compose

/** CustomCheckbox as compiled-form files call it: the `defaults` bits mark the arguments left to its defaults. */
fun CustomCheckbox(
    modifier: Modifier?, isChecked: Boolean, isEnablingEnabled: Boolean, onCheckedChange: () -> Unit,
    composer: Composer, changed: Int, defaults: Int
) = composer.compose(changed) {
    CustomCheckbox(
        if (defaults and 1 == 0) modifier!! else Modifier,
        if (defaults and 2 == 0) isChecked else true,
        if (defaults and 4 == 0) isEnablingEnabled else true,
        onCheckedChange
    )
}
