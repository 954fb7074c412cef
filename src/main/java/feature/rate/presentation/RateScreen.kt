/*
 * Shows the rate screen: the base screen supplies the Koin view model, and RateScreenContent draws
 * its state.
 */
package feature.rate.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.compose.BaseComposeScreen
import mvi.StateContainer
import org.koin.androidx.compose.koinViewModel

/** The rate_screen_route destination. */
@Suppress("UNCHECKED_CAST")
@Composable
fun RateScreen(navController: NavController) {
    // The cast checks only the container class; that the container holds RateUiState is assumed.
    BaseComposeScreen(navController, koinViewModel<FeedbackReasonViewModel>()) { state, eventHandler ->
        RateScreenContent.renderContent(state as StateContainer<RateUiState>, eventHandler)
    }
}
