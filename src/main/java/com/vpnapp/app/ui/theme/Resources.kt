/*
 * Gives theme code short names for the app's strings, colours and two drawables.
 */
package com.vpnapp.app.ui.theme

typealias AppStrings = app.R.string

typealias Colors = app.R.color

object Drawables {
    val backArrow = app.R.drawable.back_arrow
    val permissionIllustration = app.R.drawable.permission_illustration
}
