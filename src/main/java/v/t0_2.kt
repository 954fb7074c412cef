/*
 * Adds navigation-bar inset padding to a given modifier through t0_2.b.
 */
package v

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** WindowInsetsPadding: `b` = navigationBarsPadding. */
object t0_2 {
    fun b(modifier: Modifier) = modifier.navigationBarsPadding()
}
