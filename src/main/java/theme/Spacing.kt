/*
 * Exposes the theme's spacing and image sizes as top-level Dp properties, each read again from
 * Spacing on every access.
 */
package theme

import androidx.compose.ui.unit.Dp
import app.ui.theme.Spacing

val spacingExtraSmall: Dp get() = Spacing.spacingExtraSmall()

val spacingSmall: Dp get() = Spacing.spacingSmall()

val spacingMedium: Dp get() = Spacing.spacingMedium()

val imageSize: Dp get() = Spacing.imageSize()

val bulletSpacing: Dp get() = Spacing.bulletSpacing
