package app.ui.compose

import android.util.Patterns

/** Whether a typed text is an e-mail address. */
object EmailValidator {
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
