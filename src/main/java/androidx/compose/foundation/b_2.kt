package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** BackgroundKt under the member names the compiled-form files call; a colour comes as its packed Long. */
object b_2 {
    fun a(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)
    fun b(modifier: Modifier, color: Long, shape: Shape?, defaults: Int, unused: Any?) =
        modifier.background(Color(color.toULong()), if (defaults and 2 != 0) RectangleShape else shape!!)
}

/** ClickableKt under the member names the compiled-form files call. */
object d_2 {
    fun d(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: androidx.compose.ui.semantics.Role?,
          onClick: () -> Unit, defaults: Int, unused: Any?) =
        modifier.clickable(if (defaults and 1 != 0) true else enabled, onClickLabel, role, onClick)
}
