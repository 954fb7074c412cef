/*
 * Names Compose's Rect, and turns a Size into a Rect anchored at the origin.
 */
package d1

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect

typealias i_2 = Rect

object n_2 {
    fun c(size: Size): Rect = size.toRect()
}
