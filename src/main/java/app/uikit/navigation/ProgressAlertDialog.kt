/*
 * Shows a modal dialog that holds only a progress indicator, and neither a back press nor a tap
 * outside closes it.
 */
package app.uikit.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import inputcontrols.CenteredCircularProgressIndicator

@Composable
fun ProgressAlertDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {}
) {
    // Remembered per onDismissRequest, so the wrapper keeps the same identity across
    // recompositions until the callback changes.
    val onDismiss = remember(onDismissRequest) { { onDismissRequest() } }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // The caller's modifier goes to the indicator, not the dialog.
        CenteredCircularProgressIndicator(modifier)
    }
}
