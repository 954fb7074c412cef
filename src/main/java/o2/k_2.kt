package o2

import androidx.compose.ui.text.style.TextDecoration

/** TextDecoration: `b` its companion. */
object k_2 {
    object b {
        @JvmStatic
        fun d() = TextDecoration.Underline
    }
}
