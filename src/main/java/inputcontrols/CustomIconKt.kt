package inputcontrols

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import i0.compose
import resources.Colors

/** CustomIcon as compiled-form files call it: the `defaults` bits mark the arguments left to CustomIcon's defaults. */
object CustomIconKt {
    fun CustomIcon(
        modifier: Modifier?, painterRes: Int, isOnEnabled: Boolean, iconTint: Int, disabledIconTint: Int,
        composer: Composer, changed: Int, defaults: Int
    ) = composer.compose(changed) {
        CustomIcon(
            if (defaults and 1 == 0) modifier!! else Modifier,
            painterRes,
            if (defaults and 4 == 0) isOnEnabled else true,
            if (defaults and 8 == 0) iconTint else Colors.colorButtonDefault,
            if (defaults and 16 == 0) disabledIconTint else Colors.colorTextDisabled
        )
    }
}
