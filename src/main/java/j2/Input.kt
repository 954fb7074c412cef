package j2

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** KeyboardType: `b` = its Companion; `c()` taken as Text (a guess: the one text fields default to). */
object y_2 {
    object b {
        fun c() = KeyboardType.Text
    }
}

/** ImeAction: `b` = its Companion; `d()` taken as Done (a guess: the action CustomTextField answers). */
object r_2 {
    object b {
        fun d() = ImeAction.Done
    }
}
