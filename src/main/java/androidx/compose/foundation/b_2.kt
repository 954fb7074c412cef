package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** BackgroundKt under the member names the compiled-form files call. */
object b_2 {
    fun a(modifier: Modifier?, color: Any, shape: Shape) = modifier!!.background(i0.colorOf(color), shape)
    fun b(modifier: Modifier?, color: Any, shape: Shape?, defaults: Int, unused: Any?) =
        modifier!!.background(i0.colorOf(color), if (defaults and 2 != 0) RectangleShape else shape!!)
}

/** ClickableKt under the member names the compiled-form files call. */
object d_2 {
    fun d(modifier: Modifier?, enabled: Boolean, onClickLabel: String?, role: androidx.compose.ui.semantics.Role?,
          onClick: () -> Unit, defaults: Int, unused: Any?) =
        modifier!!.clickable(if (defaults and 1 != 0) true else enabled, onClickLabel, role, onClick)
}
