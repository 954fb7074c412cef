package app.uikit.navigation

import androidx.annotation.StringRes

/** What NavigationBar shows in the middle; testTag tags the title. */
sealed class NavigationBarStyle(open val testTag: String) {
    /** No title: the bar shows the country flag label. */
    data class Empty(override val testTag: String) : NavigationBarStyle(testTag)
    data class Res(override val testTag: String, @StringRes val textRes: Int) : NavigationBarStyle(testTag)
    data class Text(override val testTag: String, val text: String) : NavigationBarStyle(testTag)
}

typealias NavigationBarTitle = NavigationBarStyle
typealias NavigationTitle = NavigationBarStyle
