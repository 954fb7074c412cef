/*
 * Draws a rounded, colored dropdown field that shows a one-line label beside an arrow icon, and
 * forwards taps to onClick only when isOnEnabled is true. The height comes from dropDownSize, and
 * the outer box carries the shape, background and border. The arrow's angle animates whenever
 * isArrowDown changes. Opening and closing any list is left to the caller, who flips isArrowDown
 * and supplies the text.
 */
package inputcontrols

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import resources.Colors
import resources.Drawables
import testing.withTestTag
import app.ui.theme.Spacing
import app.ui.theme.Typography

@Composable
fun CustomDropDown(
    modifier: Modifier = Modifier,
    text: String,
    isArrowDown: Boolean = true,
    isOnEnabled: Boolean = true,
    dropDownSize: DropDownSize = DropDownSize.LARGE,
    onClick: () -> Unit,
    shape: Shape = RoundedCornerShape(Spacing.CornerRadiusLarge),
    backgroundColor: Color = colorResource(Colors.colorButtonPrimary),
    borderColor: Color = colorResource(android.R.color.transparent),
) {
    val textColor = colorResource(Colors.colorTextPrimary)
    val textStyle = Typography.getRegularText()

    // SMALL uses PaddingMedium as the height; LARGE, the default, and any other size fall back to
    // PaddingRegular.
    val boxHeight = if (dropDownSize == DropDownSize.SMALL) {
        Spacing.PaddingMedium
    } else {
        Spacing.PaddingRegular
    }

    // Clipping first keeps the background inside the shape, and the border is drawn over it with
    // the same shape; the default transparent border leaves no visible outline.
    val dropdownBoxModifier = modifier
        .clip(shape)
        .height(boxHeight)
        .background(color = backgroundColor)
        .withTestTag("id_settings_protocol_dropdown_view")
        .border(
            width = Spacing.borderWidth,
            color = borderColor,
            shape = shape
        )

    // When disabled, no clickable is attached, so there are no taps and no ripple, while the
    // colors stay the same.
    Box(
        modifier = if (isOnEnabled) {
            dropdownBoxModifier.clickable(onClick = onClick)
        } else {
            dropdownBoxModifier
        }
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = Spacing.PaddingHorizontal, vertical = Spacing.PaddingVertical)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.SpacingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all the width left after the icon and spacing, and the
            // ellipsis cuts long labels so the arrow stays in view.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .withTestTag("id_settings_protocol_dropdown_text"),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                style = textStyle
            )

            // The arrow is turned upside down while isArrowDown is set
            val rotation by animateFloatAsState(
                targetValue = if (isArrowDown) 180f else 0f,
                label = ""
            )

            // With a null content description, the arrow is decorative and carries no
            // accessibility label.
            Icon(
                painter = painterResource(Drawables.dropdownArrow),
                contentDescription = null,
                modifier = Modifier
                    .withTestTag("ID_SETTINGS_PROTOCOL_DROPDOWN_ICON")
                    .rotate(rotation),
                tint = colorResource(Colors.colorButtonDefault)
            )
        }
    }
}
