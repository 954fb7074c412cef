package inputcontrols

import androidx.compose.ui.text.TextStyle
import app.ui.theme.Typography

/**
 * Regular-weight text styles by size, as the list box and market button read them.
 */
object ThemeTypography {
    val MediumTextBig400: TextStyle get() = Typography.textStyle02
    val LargeTextBig400: TextStyle get() = Typography.getTextStyle05()
    val LargeTextSmall400: TextStyle get() = Typography.getTextStyle03()
}
