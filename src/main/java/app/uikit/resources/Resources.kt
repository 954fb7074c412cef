/*
 * String resources for uikit code, named AppStrings as in the other packages.
 */
package app.uikit.resources

typealias AppStrings = app.R.string
