package inputcontrols

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import resources.Colors
import app.ui.theme.Spacing
import app.ui.theme.Typography

/**
 * Draws a single-line toggle chip as a row holding an optional start icon, the label, an optional
 * end icon and an optional subtext badge. checked selects the fill (accent or transparent) and the
 * label colour; size selects text style, icon size and row height; shape selects the clip. No
 * click handling is added here, so interaction must come through the caller's modifier.
 */
@Composable
public fun CustomToggle(
    modifier: Modifier = Modifier,
    text: String,
    subtext: String? = null,
    checked: Boolean,
    shape: ToggleShape = ToggleShape.NONE,
    size: ToggleSize,
    startIcon: IconState? = null,
    endIcon: IconState? = null
) {
    // Any size other than LARGE gets the medium style, and the same rule picks icon size and row
    // height below.
    val textStyle = if (size == ToggleSize.LARGE) {
        Typography.labelLarge()
    } else {
        Typography.labelMedium()
    }

    // Container background: accent color when checked, transparent otherwise
    val accentColorRes = Colors.accent
    val containerBg = colorResource(accentColorRes)
    val containerBgUnchecked = Color.Transparent

    // Only the label colour follows checked; icons keep their own tint and the badge always uses
    // onAccent.
    val textColor = if (checked) {
        colorResource(Colors.onAccent)
    } else {
        colorResource(Colors.textSecondary)
    }

    val iconSize = if (size == ToggleSize.LARGE) Spacing.iconSizeLarge() else Spacing.iconSize()
    val rowHeight = if (size == ToggleSize.LARGE) Spacing.toggleHeightLarge() else Spacing.toggleHeight()

    // Only CIRCLE rounds the ends; every other shape clips to square corners (0 percent radius).
    val clipShape = when (shape) {
        ToggleShape.CIRCLE -> CircleShape
        else -> RoundedCornerShape(0)
    }

    // Clipping comes before background so the fill follows the clip shape, and height is applied
    // last, after the caller's modifier.
    Row(
        modifier = modifier
            .clip(clipShape)
            .background(
                color = if (checked) {
                    containerBg
                } else {
                    containerBgUnchecked
                }
            )
            .height(rowHeight),
        horizontalArrangement = Arrangement.spacedBy(Spacing.toggleSpacing(), Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icons are tinted by IconState.colorRes, not by textColor, so their colour stays the same
        // when checked changes.
        startIcon?.let { icon ->
            CustomIcon(
                modifier = Modifier.size(iconSize),
                painterRes = icon.resource,
                iconTint = icon.colorRes,
            )
        }

        // The row height is fixed, so a long label is cut to one line with an ellipsis rather than
        // growing the row.
        Text(
            text = text,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )

        endIcon?.let { icon ->
            CustomIcon(
                modifier = Modifier.size(iconSize),
                painterRes = icon.resource,
                iconTint = icon.colorRes,
            )
        }

        // Subtext badge after the label
        if (subtext != null) {
            // The badge background always uses the same accent colour as the checked fill,
            // whatever the value of checked.
            Text(
                text = subtext,
                modifier = Modifier
                    .background(
                        colorResource(accentColorRes),
                        shape = RoundedCornerShape(Spacing.spacingExtraSmall())
                    )
                    .padding(horizontal = Spacing.spacingSmall(), vertical = Spacing.spacingExtraSmall()),
                color = colorResource(Colors.onAccent),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.caption(),
            )
        }
    }
}
