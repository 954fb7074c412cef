/*
 * Title and body text styles, read from Typography again on each access.
 */
package app.ui.theme

import androidx.compose.ui.text.TextStyle

val titleTextStyle: TextStyle get() = Typography.title

val bodyTextStyle: TextStyle get() = Typography.body
