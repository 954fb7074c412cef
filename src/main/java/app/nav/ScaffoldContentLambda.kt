package app.nav

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.urls.WebViewRoute
import app.urls.WebViewScreen
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.about.AboutEvent
import app.about.AboutScreen
import app.about.AboutViewModel
import app.main.MenuScreen
import app.screen.HomeScreen
import app.support.FaqScreen
import app.viewstate.SettingsScreen
import app.servers.compose.ServersScreen
import feature.rate.presentation.RateScreen
import app.debug.panel.DebugPanelScreen
import app.ui.compose.BaseComposeScreen
import app.uikit.navigation.TermsAndPolicy
import connect.ConnectPermissionScreenLambda
import connect.PermissionViewModel
import org.koin.androidx.compose.koinViewModel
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
            // Startup stops here without consent: the policy and terms links, opened for the user's country.
            composable("policy_screen_route") {
                BaseComposeScreen(navController, koinViewModel<AboutViewModel>()) { _, events ->
                    TermsAndPolicy(onPolicyClick = { events(AboutEvent.PrivacyClick) }, onTermsClick = { events(AboutEvent.TermsClick) })
                }
            }
            composable(HOME_ROUTE) {
                // The ask-permission popup asks to turn notifications on: shown while the app may not post them.
                val notificationsOff = !NotificationManagerCompat.from(LocalContext.current).areNotificationsEnabled()
                HomeScreen(navController, isRateAppVisible = false, isAskPermissionVisible = notificationsOff) {
                    // The VPN service is gone: start again from the splash, which sets it up.
                    navController.navigate(SPLASH_ROUTE) { popUpTo(navController.graph.id) { inclusive = true } }
                }
            }
            composable("servers_screen_route") { ServersScreen(navController) }
            composable(
                WebViewRoute.ROUTE,
                listOf(navArgument(WebViewRoute.ARG_URL) { type = NavType.StringType; nullable = true })
            ) { WebViewScreen(it.arguments?.getString(WebViewRoute.ARG_URL).orEmpty()) }
            composable("menu_screen_route") { MenuScreen(navController) }
            composable("settings_screen_route") { SettingsScreen(navController) }
            composable("about_screen_route") { AboutScreen(navController) }
            composable("connect_permission_screen_route") {
                BaseComposeScreen(navController, koinViewModel<PermissionViewModel>(), ConnectPermissionScreenLambda.content)
            }
            // No screen links here: the launcher and tests open it by name.
            composable("debug_panel_route") { DebugPanelScreen(navController) }
            composable("faq_screen_route") { FaqScreen(navController) }
            composable("rate_screen_route") { RateScreen(navController) }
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
