/*
 * Shows a drawable resource as an icon, tinted with one color resource while enabled and another
 * while disabled.
 */
@file:JvmName("CustomIconComposable")

package inputcontrols

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import resources.Colors

@Composable
fun CustomIcon(
    modifier: Modifier = Modifier,
    painterRes: Int,
    isOnEnabled: Boolean = true,
    iconTint: Int = Colors.colorButtonDefault,
    disabledIconTint: Int = Colors.colorTextDisabled,
) {
    // Both tints are color resource IDs resolved here, so callers pass resources rather than
    // colors; no click handling is added.
    Icon(
        painter = painterResource(painterRes),
        contentDescription = null,
        modifier = modifier,
        tint = colorResource(if (isOnEnabled) iconTint else disabledIconTint),
    )
}
