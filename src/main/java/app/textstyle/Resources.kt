/*
 * Lets this package refer to the app's string resources as AppStrings.
 */
package app.textstyle

typealias AppStrings = app.R.string
