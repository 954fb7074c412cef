package solronor

import androidx.compose.ui.graphics.Color as ComposeColor

/** Compose's Color as compiled form names it: `b` = its Companion, whose `a()` is Black. */
object s1_2 {
    object b {
        fun a(): ComposeColor = ComposeColor.Black
    }
}
