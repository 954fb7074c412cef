/*
 * Shows the loading indicator by calling CenteredCircularProgressIndicator from inputcontrols.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import inputcontrols.CenteredCircularProgressIndicator

@Composable
fun LoadingIndicator() = CenteredCircularProgressIndicator()
