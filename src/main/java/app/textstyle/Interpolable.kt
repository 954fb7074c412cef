/*
 * Represents a text foreground as either a packed colour or a brush with its own alpha. The
 * companion's factories build private implementations, so callers see only the interfaces. Only
 * the brush form implements Morphable and hands out its brush.
 */
package app.textstyle

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A text foreground: a solid colour, or a brush with an alpha of its own (Morphable). */
interface Interpolable {
    fun getColor(): Long

    fun getAlpha(): Float

    companion object {
        fun ofColor(color: Long): Interpolable = ColorForeground(color)

        fun ofBrush(brush: Brush, alpha: Float): Interpolable = BrushForeground(brush, alpha)
    }
}

interface Morphable : Interpolable {
    fun getBrush(): Brush
}

private data class ColorForeground(private val color: Long) : Interpolable {
    override fun getColor() = color

    override fun getAlpha() = solronor.Color.getAlpha(color)
}

private data class BrushForeground(private val brush: Brush, private val alpha: Float) : Morphable {
    /**
     * A brush has no single colour, so this returns the packed value of Color.Unspecified.
     */
    override fun getColor() = Color.Unspecified.value.toLong()

    override fun getAlpha() = alpha

    override fun getBrush() = brush
}
