/*
 * Short accessors for Compose Arrangement values.
 */
package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object b_2 {
    object a {
        fun c() = Arrangement.Center
        fun d() = Arrangement.SpaceBetween
        fun e() = Arrangement.Start
        fun f() = Arrangement.Top
        /**
         * Accepts either a Dp or a Float in dp; any other type throws ClassCastException.
         */
        fun m(space: Any) = Arrangement.spacedBy(space as? Dp ?: Dp(space as Float))
    }
}
