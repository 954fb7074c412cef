/*
 * Draws a notification-permission bottom sheet whose showing, hiding and every button outcome
 * belong to the caller. The composable keeps no state: visible decides whether anything is
 * composed, and each button only forwards to its callback. Dismissing the sheet and pressing skip
 * lead to the same callback, so the caller sees one way of declining.
 */
package app.screen.permission

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.modifier.testId
import app.ui.theme.Spacing
import app.ui.theme.Typography
import inputcontrols.ButtonStyle
import inputcontrols.CustomBottomSheet
import inputcontrols.CustomButton

/** The sheet that asks to turn notifications on: turn on, skip, or get premium. */
@Composable
fun AskPermissionPopUp(visible: Boolean, onSkip: () -> Unit, onTurnOn: () -> Unit, onPurchase: () -> Unit) {
    // Returning early removes the sheet from composition, so the caller hides it by passing false;
    // no visible flag is kept here.
    if (!visible) return
    // Dismissing the sheet runs onSkip, the same callback as the skip button.
    CustomBottomSheet(onDismiss = onSkip) {
        // navigationBarsPadding keeps the last button above the system navigation bar.
        Column(modifier = Modifier.padding(Spacing.sheetPadding()).navigationBarsPadding()) {
            // The test id lets UI tests find the title.
            Text(
                text = stringResource(R.string.ask_permission_title),
                modifier = Modifier.testId("id_ask_permission_title"),
                style = Typography.getTextStyle29()
            )
            Spacer(modifier = Modifier.height(Spacing.mediumSpace()))
            Text(text = stringResource(R.string.ask_permission_message))
            Spacer(modifier = Modifier.height(Spacing.largeSpace()))
            // The filled primary button comes first, then the text and stroke buttons below it.
            CustomButton(
                testId = "id_ask_permission_turn_on",
                text = stringResource(R.string.ask_permission_turn_on),
                modifier = Modifier.fillMaxWidth(),
                onClick = onTurnOn
            )
            // Skip uses the text style, so it shows less weight than turning notifications on.
            CustomButton(
                testId = "id_ask_permission_skip",
                text = stringResource(R.string.ask_permission_skip),
                modifier = Modifier.fillMaxWidth(),
                style = ButtonStyle.Text,
                onClick = onSkip
            )
            // The stroke-style premium button is last; it only calls onPurchase and starts no
            // purchase here.
            CustomButton(
                testId = "id_ask_permission_premium",
                text = stringResource(R.string.ask_permission_premium),
                modifier = Modifier.fillMaxWidth(),
                style = ButtonStyle.Stroke,
                onClick = onPurchase
            )
        }
    }
}
