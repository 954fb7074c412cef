/*
 * Lays out two equally wide text-style buttons side by side, one for the privacy policy and one
 * for the terms of service. Each button just forwards its click to the caller's callback. Both
 * callbacks default to no-ops, so the row still renders when nothing handles the taps.
 */
package app.uikit.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.Spacing
import app.uikit.resources.AppStrings
import inputcontrols.ButtonStyle
import inputcontrols.CustomButton

@Composable
fun TermsAndPolicy(
    modifier: Modifier = Modifier,
    onPolicyClick: () -> Unit = {},
    onTermsClick: () -> Unit = {},
) {
    // Fills the width and pads with the medium spacing, and the same spacing separates the
    // buttons. Top alignment keeps them lined up at the top if one label wraps onto more lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(Spacing.spacingMedium()),
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacingMedium()),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) on both buttons splits the remaining width evenly. The testId strings give UI
        // tests a fixed handle on each button.
        CustomButton(
            testId = "id_button_policy",
            text = stringResource(AppStrings.privacyPolicy),
            modifier = Modifier.weight(1f),
            style = ButtonStyle.Text,
            onClick = onPolicyClick,
            shape = RoundedCornerShape(Spacing.cornerRadius()),
        )
        CustomButton(
            testId = "id_button_terms",
            text = stringResource(AppStrings.termsOfService),
            modifier = Modifier.weight(1f),
            style = ButtonStyle.Text,
            onClick = onTermsClick,
            shape = RoundedCornerShape(Spacing.cornerRadius()),
        )
    }
}
