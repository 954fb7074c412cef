package app.nav

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import i0.compose

/** The app root's snackbar host, showing what is sent to the remembered state. */
internal class SnackbarHostLambda(
    private val snackbarHostState: SnackbarHostState
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose(0) {
        SnackbarHost(snackbarHostState)
    }
}
