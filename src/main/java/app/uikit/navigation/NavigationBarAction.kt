/*
 * Describes one tappable icon for NavigationBar, with its look, its test tag and what a tap runs.
 */
package app.uikit.navigation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** An icon at either end of NavigationBar. */
data class NavigationBarAction(
    val testTag: String,
    @DrawableRes val icon: Int,
    @ColorRes val tint: Int,
    val onClick: () -> Unit
)

/**
 * These four aliases are other names for the same class, not separate types.
 */
typealias NavigationBarIcon = NavigationBarAction
typealias NavigationBarButton = NavigationBarAction
typealias NavigationBarItem = NavigationBarAction
typealias NavigationAction = NavigationBarAction
