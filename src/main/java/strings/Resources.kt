/*
 * Gives the app's string resource ids the shorter name AppStrings.
 */
package strings

typealias AppStrings = app.R.string
