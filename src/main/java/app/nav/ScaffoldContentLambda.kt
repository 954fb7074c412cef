package app.nav

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import i0.compose
import kotlinx.coroutines.flow.first
import ui.tech.TECH_SCREEN_ROUTE
import ui.tech.TechScreen

const val SPLASH_ROUTE = "splash"
const val HOME_ROUTE = "home_screen_route/{home_screen_arg_key}"

/** The activity extra naming a route to open once startup has reached home (the launcher sets it). */
const val ROUTE_EXTRA = "route"

/** The Scaffold's content: the NavHost, with one destination per route the code navigates to. */
internal class ScaffoldContentLambda(
    private val navController: NavHostController
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composer.compose(0) {
        NavHost(navController, startDestination = SPLASH_ROUTE) {
            composable(SPLASH_ROUTE) { UpdateCheckLambda(navController)(it, currentComposer, 8) }
            // PLACEHOLDER until TermsAndPolicy joins the build.
            composable("policy_screen_route") { Text("policy_screen_route") }
            // PLACEHOLDER until home joins the build (issue 8): replace with the home screen.
            composable(HOME_ROUTE) { Text("home_screen_route: " + it.arguments?.getString("home_screen_arg_key")) }
            composable(TECH_SCREEN_ROUTE) { TechScreen(navController) }
        }
        OpenRouteEffect(navController)
    }
}

@Composable
private fun OpenRouteEffect(navController: NavHostController) {
    val route = (LocalContext.current as? Activity)?.intent?.getStringExtra(ROUTE_EXTRA) ?: return
    LaunchedEffect(route) {
        navController.currentBackStackEntryFlow.first { it.destination.route == HOME_ROUTE }
        navController.navigate(route)
    }
}
