package inputcontrols

import androidx.compose.ui.unit.Dp
import app.ui.theme.Spacing

/**
 * The distances the list box and market button read, from the app's Spacing.
 */
object ThemeDimen {
    val spaceXS: Dp get() = Spacing.spacingExtraSmall()
    val spaceM: Dp get() = Spacing.medium
    val spaceP3: Dp get() = Spacing.normal
    val spaceDefault: Dp get() = Spacing.normal
}
