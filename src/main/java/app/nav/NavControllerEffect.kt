package app.nav

import androidx.navigation.NavController
import logging.Logger

/** Runs after each composition of the splash destination: logs where navigation stands. */
internal class NavControllerEffect(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        Logger.log("Navigation: current route = ${navController.currentDestination?.route}")
    }
}
