/*
 * Draws a row of a tinted icon followed by text, the two centred vertically; text colour, icon and
 * tint are resource ids that default to the note look.
 */
package uikit.informationComponents

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.ui.theme.Typography

@Composable
fun Note(
    modifier: Modifier,
    text: String,
    textColor: Int = Colors.labelText,
    iconRes: Int = Drawables.noteIcon,
    iconTint: Int = Colors.noteIconTint,
    horizontalArrangement: Arrangement.Horizontal,
    ) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = colorResource(iconTint),
        )
        // weight(1f) gives the text the width left after the icon, so long text wraps beside the
        // icon rather than pushing it out of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = colorResource(textColor),
            style = Typography.getTextStyle11()
        )
    }
}
