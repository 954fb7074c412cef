/*
 * Adapts Compose's scroll APIs to calls that pass a bit mask of defaulted arguments: each set bit
 * replaces its argument with the library default before the real call is made.
 */
package androidx.compose.foundation

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** ScrollKt under the member names the compiled-form files call: `a` = rememberScrollState, `d` = verticalScroll. */
object m_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(initial: Int, composer: Composer, changed: Int, defaults: Int): ScrollState {
        // Bit 1 of defaults means initial was left out, so the scroll state starts at 0.
        val remembered: @Composable () -> ScrollState = { rememberScrollState(if (defaults and 1 != 0) 0 else initial) }
        // The cast lets this non-composable object call the composable lambda directly with the
        // caller's composer and changed flags.
        return (remembered as (Composer, Int) -> ScrollState)(composer, changed)
    }

    /**
     * Bits 2, 4 and 8 stand for enabled, flingBehavior and reverseScrolling. For example, defaults
     * = 6 gives enabled = true and a null fling, and keeps the passed reverseScrolling.
     */
    fun d(modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean,
          defaults: Int, unused: Any?) = modifier.verticalScroll(
        state,
        if (defaults and 2 != 0) true else enabled,
        if (defaults and 4 != 0) null else flingBehavior,
        if (defaults and 8 != 0) false else reverseScrolling,
    )
}
