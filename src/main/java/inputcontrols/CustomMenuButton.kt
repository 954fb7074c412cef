/*
 * Builds menu rows in Compose. CustomMenuButton lays out an optional left icon, the text and an
 * optional right icon. CustomMenuButtonBasic keeps the text but puts a caller-given slot where the
 * icons would go, and its click can be turned off. Both share the same row layout, padding,
 * spacing and text style, and MenuIcon draws CustomMenuButton's icons at a fixed 24 dp.
 */
package inputcontrols

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.Colors
import app.ui.theme.Spacing
import app.ui.theme.Typography

/** An icon of a menu row; without a tint the icon keeps its own colours. */
data class CustomMenuButtonIcon(
    @DrawableRes val icon: Int,
    @ColorRes val tint: Int? = null,
)

/** A menu row: the left icon, the text and the right icon; the whole row takes the click. */
@Composable
fun CustomMenuButton(
    modifier: Modifier = Modifier,
    text: String,
    leftIcon: CustomMenuButtonIcon? = null,
    rightIcon: CustomMenuButtonIcon? = null,
    onClick: () -> Unit,
) {
    /**
     * clickable comes before padding, so the padded area also takes the click. fillMaxWidth makes
     * that whole area span the parent's width.
     */
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.normal, vertical = Spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon emits nothing, so spacedBy adds no gap for it.
        leftIcon?.let { MenuIcon(it) }
        // weight(1f) gives the text all the width the icons leave, which keeps rightIcon at the
        // far end of the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = colorResource(Colors.text),
            style = Typography.body,
        )
        // When leftIcon is null, the text starts at the row's padding and the right icon still
        // ends the row.
        rightIcon?.let { MenuIcon(it) }
    }
}

@Composable
private fun MenuIcon(icon: CustomMenuButtonIcon) {
    // contentDescription is null, so screen readers treat the icon as decoration and read only the
    // row's text.
    Icon(
        painter = painterResource(icon.icon),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = icon.tint?.let { colorResource(it) } ?: Color.Unspecified,
    )
}

/** A menu row of text with any content at its end; a row that is not clickable is a heading. */
@Composable
fun CustomMenuButtonBasic(
    modifier: Modifier = Modifier,
    text: String,
    isClickable: Boolean = true,
    endIconContainer: @Composable () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // With isClickable false, the clickable modifier stays in the chain but ignores taps and gives
    // no ripple.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = isClickable, onClick = onClick)
            .padding(horizontal = Spacing.normal, vertical = Spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text takes the same weight as in CustomMenuButton, so both kinds of row align when
        // stacked in one menu.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = colorResource(Colors.text),
            style = Typography.body,
        )
        // The slot is placed after the weighted text at its own width, so it ends the row. The
        // empty default draws nothing.
        endIconContainer()
    }
}
