package inputcontrols

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** An icon of a CustomToggle and the colour it is tinted with. */
data class IconState(@DrawableRes val resource: Int, @ColorRes val colorRes: Int) {
    companion object {
        /** Compiled-form callers fold this into their `changed` bits: 0, as the class is stable. */
        const val stability = 0
    }
}
