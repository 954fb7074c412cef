/*
 * Draws a drawable resource as an untinted Image with no content description.
 */
package inputcontrols

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/** A drawable in its own colours. */
@Composable
fun VectorIcon(@DrawableRes icon: Int) {
    // Image, unlike Icon, applies no tint.
    Image(painter = painterResource(icon), contentDescription = null)
}
