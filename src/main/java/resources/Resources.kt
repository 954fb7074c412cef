/*
 * Gathers the app's resource ids: AppStrings and Colors alias the generated string and color R
 * classes, and Drawables holds the drawable ids as Int properties.
 */
package resources

typealias AppStrings = app.R.string

typealias Colors = app.R.color

object Drawables {
    val TOOLBAR_ICON = app.R.drawable.toolbar_icon
    val buttonIcon = app.R.drawable.button_icon
    val dropdownArrow = app.R.drawable.dropdown_arrow
    val icon = app.R.drawable.icon
    val menuIcon = app.R.drawable.menu_icon
    val serverEndIcon = app.R.drawable.server_end_icon
    val serverIcon = app.R.drawable.server_icon
    val toggleIcon = app.R.drawable.toggle_icon
}
