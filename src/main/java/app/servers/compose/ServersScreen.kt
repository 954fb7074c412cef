/*
 * Renders the servers screen by handing a Koin-provided ServersViewModel to BaseComposeScreen,
 * which feeds state and actions to ServersContent.
 */
package app.servers.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import org.koin.androidx.compose.koinViewModel

import app.ui.compose.BaseComposeScreen

@Composable
fun ServersScreen(navController: NavHostController) {
    // ServersContent only draws what it is given and reports user actions through onAction.
    BaseComposeScreen(
        navController = navController,
        viewModel = koinViewModel<ServersViewModel>()
    ) { state, onAction ->
        ServersContent(state, onAction)
    }
}
