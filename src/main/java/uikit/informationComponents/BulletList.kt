/*
 * Draws one line as a Row of two Texts, a bullet and then the item text, both in the colour
 * resolved from a color resource id and in Typography's text style 03. StyledRichText only
 * reorders its parameters and forwards to BulletList.
 */
package uikit.informationComponents

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.ui.theme.Typography

/** One feature line of the premium sheets: a bullet, then the text, both in textColor. */
@Composable
fun BulletList(
    modifier: Modifier = Modifier,
    itemText: String,
    @ColorRes textColor: Int,
    arrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    // The resource id is resolved once here, so both Texts share one colour.
    val color = colorResource(textColor)
    // arrangement spaces the two Texts along the row; the default Start packs them at the start
    // edge with no gap.
    Row(modifier = modifier, horizontalArrangement = arrangement) {
        // The bullet string carries no trailing space, so any gap before the item text comes only
        // from arrangement.
        Text(text = "•", color = color, style = Typography.getTextStyle03())
        Text(text = itemText, color = color, style = Typography.getTextStyle03())
    }
}

/** The name PremiumBenefitsSheet calls BulletList by. */
@Composable
fun StyledRichText(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes colorRes: Int,
    arrangement: Arrangement.Horizontal = Arrangement.Start,
) = BulletList(modifier, text, colorRes, arrangement)
