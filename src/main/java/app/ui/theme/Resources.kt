/*
 * Resource names for theme code; Drawables exposes only three drawables, each as a field.
 */
package app.ui.theme

typealias AppStrings = app.R.string

typealias Colors = app.R.color

object Drawables {
    val arrow = app.R.drawable.arrow
    val back = app.R.drawable.back
    val icBack = app.R.drawable.ic_back
}
