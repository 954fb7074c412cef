/*
 * Shows an indeterminate spinner, tinted with the app's progress colour, centred inside a box that
 * fills all the space its parent allows.
 */
package inputcontrols

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import resources.Colors

/**
 * Circular progress indicator centered in the available space.
 */
@Composable
public fun CenteredCircularProgressIndicator(modifier: Modifier = Modifier) {
    // fillMaxSize is chained after the caller's modifier, so modifiers the caller passes, such as
    // padding, apply before the fill.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = colorResource(Colors.progressIndicator),
        )
    }
}
