package o2

import androidx.compose.ui.text.style.TextAlign

/** TextAlign: `b` its companion; `h` boxes the value the companion gives (already a TextAlign here). */
object j_2 {
    object b {
        @JvmStatic
        @JvmName("a")
        fun a() = TextAlign.Center
    }
    fun h(value: TextAlign): TextAlign = value
}
