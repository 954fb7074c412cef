/*
 * Gives the app's generated color and drawable resources short names.
 */
package uikit.informationComponents

typealias Colors = app.R.color

object Drawables {
    val appNameIcon = app.R.drawable.app_name_icon
    val noteIcon = app.R.drawable.note_icon
}
