package inputcontrols

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import i0.compose

/** CustomToggle as compiled-form files call it: the `defaults` bits mark the arguments left to its defaults. */
fun CustomToggle(
    modifier: Modifier?, text: String, subtext: String?, checked: Boolean, shape: ToggleShape?, size: ToggleSize,
    startIcon: IconState?, endIcon: IconState?, composer: Composer, changed: Int, defaults: Int
) = composer.compose(changed) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    CustomToggle(
        if (given(0)) modifier!! else Modifier,
        text,
        if (given(2)) subtext else null,
        checked,
        if (given(4)) shape!! else ToggleShape.NONE,
        size,
        if (given(6)) startIcon else null,
        if (given(7)) endIcon else null
    )
}
