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
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.urls.WebViewRoute
import app.urls.WebViewScreen
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.support.FaqScreen
import i0.compose
import kotlinx.coroutines.flow.first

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
            // PLACEHOLDER on branch faq until home joins the build (issue 8).
            composable(HOME_ROUTE) { Text("home_screen_route: " + it.arguments?.getString("home_screen_arg_key")) }
            composable(
                WebViewRoute.ROUTE,
                listOf(navArgument(WebViewRoute.ARG_URL) { type = NavType.StringType; nullable = true })
            ) { WebViewScreen(it.arguments?.getString(WebViewRoute.ARG_URL).orEmpty()) }
            // PLACEHOLDERS on branch faq until menu, settings and about join the build (issues 10, 12, 14).
            composable("menu_screen_route") { Text("menu_screen_route") }
            composable("settings_screen_route") { Text("settings_screen_route") }
            composable("about_screen_route") { Text("about_screen_route") }
            composable("faq_screen_route") { FaqScreen(navController) }
            // PLACEHOLDER until rate (issue 15) joins the build: the menu opens it.
            composable("rate_screen_route") { Text("rate_screen_route") }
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
