/*
 * Lets callers pass a border's width and colour untyped; width goes through dpOf, colour through
 * colorOf.
 */
package r

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.dpOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import i0.colorOf

/** BorderKt: `f` = border(width, color, shape). */
object e_2 {
    /**
     * The !! throws NullPointerException when modifier is null.
     */
    fun f(modifier: Modifier?, width: Any, color: Any, shape: Shape) = modifier!!.border(dpOf(width), colorOf(color), shape)
}
