/*
 * The events the menu's view model receives. Navigate carries a route string and MenuItemClicked
 * carries the chosen Screen; every other event is an object with no data.
 */
package app.main

import app.navigation.Screen

/** The menu's events; the screen imports them as HomeEvent. */
sealed class Event {
    data class Navigate(val route: String) : Event()
    data class MenuItemClicked(val item: Screen) : Event()
    object ClearCache : Event()
    object HideSplash : Event()
    object OpenUrlIfUnavailable : Event()
    object ClearCacheAndRate : Event()
    object ShareText : Event()
    object OpenPolicyLink : Event()
    object OpenSupportLink : Event()
    object Start : Event()
    object HideBanner : Event()
    object Dismiss : Event()
    object RemindLater : Event()
    object HideLoading : Event()
    object HideProgress : Event()
    object OpenPlayStore : Event()
    object ShowLoading : Event()
}
