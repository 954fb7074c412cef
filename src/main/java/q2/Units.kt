/*
 * Converts plain numbers to Compose units: Float or Int to Dp, and Int to an sp TextUnit, which
 * v_2 aliases; IntSize becomes a float Size.
 */
package q2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize

typealias v_2 = TextUnit

object h_2 {
    fun g(value: Float): Dp = Dp(value)
    fun g(value: Int): Dp = value.dp
}

object w_2 {
    /**
     * Java callers reach this as the static w_2.f.
     */
    @JvmStatic
    @JvmName("f")
    fun f(value: Int): TextUnit = value.sp
}

object s_2 {
    fun d(size: IntSize): Size = size.toSize()
}
