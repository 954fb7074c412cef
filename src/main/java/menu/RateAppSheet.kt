/*
 * Shows a yes/no rating prompt as a message-box sheet and forwards each button press and each
 * dismissal to the caller's callbacks.
 */
package menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vpnapp.app.ui.theme.AppStrings
import uikit.informationComponents.MessageBoxSheet
import uikit.informationComponents.MessageBoxAction

@Suppress("LongMethod")
@Composable
internal fun RateAppSheet(
    isVisible: Boolean,
    onYes: () -> Unit,
    onNo: () -> Unit,
    onClose: () -> Unit
) {
    // Closing the sheet calls onClose rather than onNo, so callers can tell a dismissal apart from
    // an explicit no. The tags give each button a stable identifier.
    MessageBoxSheet(
        visible = isVisible,
        title = stringResource(AppStrings.rateAppTitle),
        description = stringResource(AppStrings.rateAppMessage),
        primaryAction = MessageBoxAction(
            tag = "id_rate_asking_button_yes",
            textRes = AppStrings.yes,
            onClick = onYes
        ),
        secondaryAction = MessageBoxAction(
            tag = "id_rate_asking_button_no",
            textRes = AppStrings.no,
            onClick = onNo
        ),
        onClose = onClose
    )
}
