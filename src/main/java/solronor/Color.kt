package solronor

import androidx.compose.ui.graphics.Color as ComposeColor

/** Color operations on the packed Long form of a Compose Color, for Java callers. */
object Color {
    /** defaults marks the arguments left to the colour's own: 1 alpha, 2 red, 4 green, 8 blue. */
    @JvmStatic
    fun copy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, defaults: Int, marker: Any?): Long {
        val source = ComposeColor(color.toULong())
        return source.copy(
            alpha = if (defaults and 1 != 0) source.alpha else alpha,
            red = if (defaults and 2 != 0) source.red else red,
            green = if (defaults and 4 != 0) source.green else green,
            blue = if (defaults and 8 != 0) source.blue else blue,
        ).value.toLong()
    }

    @JvmStatic
    fun getAlpha(color: Long): Float = ComposeColor(color.toULong()).alpha
}
