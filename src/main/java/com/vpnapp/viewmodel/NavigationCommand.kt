package com.vpnapp.viewmodel

import android.content.Intent

/**
 * What a view model asks the screen to do with navigation; NavigationCollector carries it out.
 */
sealed class NavigationCommand {
    /** Goes to the destination of this route. */
    data class Navigate(val route: String) : NavigationCommand()

    /** Goes to the destination of this route, whose arguments are written in it. */
    data class NavigateWithArgs(val route: String) : NavigationCommand()

    /** Goes to the destination of this route. */
    data class Route(val route: String) : NavigationCommand()

    /** Leaves the screen for the one below it. */
    data object Back : NavigationCommand()

    /** Leaves the screen for the one below it. */
    data object Close : NavigationCommand()

    /** Finishes the activity. */
    data object Finish : NavigationCommand()

    /** Opens the address in a browser. */
    data class OpenUrl(val url: String) : NavigationCommand()

    /** Opens the address in a browser. */
    data class OpenLink(val url: String) : NavigationCommand()

    /** Starts an activity with the intent. */
    data class OpenIntent(val intent: Intent) : NavigationCommand()

    /** Leaves the screen and hands the screen below it the result under its key. */
    data class NavigateBackWithResult(val result: Pair<String, Boolean>) : NavigationCommand()
}
