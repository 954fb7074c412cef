/*
 * Shows the About screen: a Koin-provided AboutViewModel goes to BaseComposeScreen, and
 * AboutScreenContent draws its state.
 */
package app.about

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.base.StateContainer
import app.ui.compose.BaseComposeScreen
import org.koin.androidx.compose.koinViewModel

@Suppress("UNCHECKED_CAST")
@Composable
fun AboutScreen(navController: NavController) {
    // The content lambda gets the state untyped, so the cast relies on the view model holding an
    // AboutState.
    BaseComposeScreen(navController, koinViewModel<AboutViewModel>()) { state, eventHandler ->
        AboutScreenContent(state as StateContainer<AboutState>, eventHandler)
    }
}
