/*
 * Provides a corner size fixed in dp: it converts to pixels with the given density and ignores the
 * shape's size. Equality and the hash code depend only on the dp value.
 */
package shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class DpCornerSize(
    private val size: Dp,
) : CornerSize {
    /**
     * For example, 8.dp at density 2 gives 16f for any shape size.
     */
    override fun toPx(
        shapeSize: Size,
        density: Density,
    ): Float = with(density) { size.toPx() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false
        if (size != other.size) return false
        return true
    }

    override fun hashCode(): Int = size.hashCode()

    override fun toString(): String = "CornerSize(size = ${size.value}.dp)"
}
