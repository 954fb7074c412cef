/*
 * Turns each NavigationCommand a view model emits into one action. Screen changes and back steps
 * go to the NavController, and Navigate, NavigateWithArgs and Route all navigate by their route in
 * the same way. Anything that leaves the app's screens goes through the activity, and those
 * commands do nothing when the activity is null.
 */
package app.ui.compose

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.vpnapp.viewmodel.NavigationCommand
import kotlinx.coroutines.flow.FlowCollector

/**
 * Carries out a view model's navigation commands on the NavController, or on the activity for what leaves
 * the app's screens (intents, links, finishing). With no activity those are dropped.
 */
class NavigationCollector(
    private val navController: NavController,
    private val activity: Activity?,
) : FlowCollector<NavigationCommand> {

    override suspend fun emit(value: NavigationCommand) {
        when (value) {
            is NavigationCommand.Navigate -> navController.navigate(value.route)
            is NavigationCommand.NavigateWithArgs -> navController.navigate(value.route)
            is NavigationCommand.Route -> navController.navigate(value.route)
            // Back and Close both pop one entry; popBackStack returns false rather than failing
            // when there is nothing to pop.
            NavigationCommand.Back, NavigationCommand.Close -> navController.popBackStack()
            NavigationCommand.Finish -> activity?.finish()
            is NavigationCommand.OpenUrl -> openUrl(value.url)
            is NavigationCommand.OpenLink -> openUrl(value.url)
            is NavigationCommand.OpenIntent -> activity?.startActivity(value.intent)
            is NavigationCommand.NavigateBackWithResult -> {
                // The result is written into the previous entry's saved state before the pop, so
                // that screen finds the key when it shows again; with no previous entry nothing is
                // stored, but the pop still runs.
                navController.previousBackStackEntry?.savedStateHandle?.set(value.result.first, value.result.second)
                navController.popBackStack()
            }
        }
    }

    private fun openUrl(url: String) {
        // ACTION_VIEW lets the system pick the app that handles the address; Uri.parse does not
        // validate the string.
        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
