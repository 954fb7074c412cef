package inputcontrols

import androidx.compose.runtime.Composable

/**
 * The loading spinner of the screens: CenteredCircularProgressIndicator.
 */
@Composable
fun LoadingIndicator() = CenteredCircularProgressIndicator()
