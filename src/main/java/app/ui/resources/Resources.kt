/*
 * Short names for the app's string, colour and drawable resource classes.
 */
package app.ui.resources

typealias AppStrings = app.R.string

typealias Colors = app.R.color

typealias Drawables = app.R.drawable
