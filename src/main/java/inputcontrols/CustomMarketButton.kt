/*
 * Draws a button with an icon followed by a text label on a fixed background color, and the label
 * turns to the accent color while the button is pressed. A remembered interaction source is shared
 * with TextButton, so its press state can be read back as isPressed and drive the label color.
 * Taps go through onTap, which calls onClick only while isEnabled is true. The TextButton itself
 * is not given isEnabled, so a disabled button still shows press feedback.
 */
package inputcontrols

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun CustomMarketButton(
    modifier: Modifier = Modifier,
    textValue: String,
    iconRes: Int,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    val bgColor = colorResource(R.color.bg_800)
    val textColor = colorResource(R.color.text_white)
    val pressedTextColor = colorResource(R.color.accent_main)
    val textStyle = ThemeTypography.MediumTextBig400

    val interactionSource = remember { MutableInteractionSource() }
    // Recomposes the label whenever a press starts or ends.
    val isPressed by interactionSource.collectIsPressedAsState()
    // Clicks are ignored while the button is disabled
    val onTap: () -> Unit = remember(onClick, isEnabled) {
        { if (isEnabled) onClick() }
    }

    TextButton(
        modifier = modifier,
        contentPadding = PaddingValues(),
        onClick = onTap,
        interactionSource = interactionSource,
        colors = ButtonDefaults.textButtonColors(
            containerColor = bgColor,
        ),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(ThemeDimen.spaceXS),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            VectorIcon(
                icon = iconRes,
            )

            Text(
                text = textValue,
                color = if (isPressed) pressedTextColor else textColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = textStyle,
            )
        }
    }
}
