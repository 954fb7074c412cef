/*
 * Shows the debug configuration panel: gets its view model from Koin and lets BaseComposeScreen
 * pass state and an event handler into ConfigPanelScreen.
 */
package app.debug.panel

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.compose.BaseComposeScreen
import org.koin.androidx.compose.koinViewModel

@Composable
fun DebugPanelScreen(navController: NavController) {
    val viewModel = koinViewModel<DebugPanelViewModel>()

    BaseComposeScreen(
        viewModel = viewModel,
        navController = navController,
    ) { state, handler ->
        ConfigPanelScreen(
            state = state,
            handler = handler
        )
    }
}
