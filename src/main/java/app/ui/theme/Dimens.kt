/*
 * A few shared sizes; defaultPadding follows Spacing.normal, which is 16 dp.
 */
package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val defaultPadding: Dp get() = Spacing.normal

val dialogCornerRadius: Dp = 28.dp

val buttonMinWidth: Dp = 64.dp
