package app.snackbar

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * The title and text the snack shows; null before anything is shown.
 */
class SnackState {
    private val current = mutableStateOf<Pair<String, String>?>(null)

    val message: State<Pair<String, String>?> get() = current

    fun show(title: String, message: String) {
        current.value = title to message
    }
}

/**
 * Where the snack appears.
 */
sealed class SnackPosition {
    data object Top : SnackPosition()
}
