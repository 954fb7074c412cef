/*
 * Lets this package refer to the app's colour resources as Colors.
 */
package colors

typealias Colors = app.R.color
