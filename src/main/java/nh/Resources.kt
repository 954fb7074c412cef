/*
 * Short names for the app's string and colour resource classes, plus three drawable ids.
 */
package nh

typealias AppStrings = app.R.string

typealias Colors = app.R.color

object Drawables {
    val closeIcon = app.R.drawable.close_icon
    val searchIcon = app.R.drawable.search_icon
    val updateIcon = app.R.drawable.update_icon
}
