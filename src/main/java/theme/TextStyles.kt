/*
 * Re-exposes app Typography styles as top-level functions and two objects; each call or read
 * fetches the style from Typography again, and buttonText is style 18.
 */
package theme

import androidx.compose.ui.text.TextStyle
import app.ui.theme.Typography

fun getTextStyle19(): TextStyle = Typography.getTextStyle19()

fun getTextStyle29(): TextStyle = Typography.getTextStyle29()

object TypographyStyle {
    val buttonText: TextStyle get() = Typography.getTextStyle18()
}

object TextStyles {
    fun title(): TextStyle = Typography.title()

    fun body(): TextStyle = Typography.body()
}
