/*
 * Lets code in this package call the app's state container ScreenState.
 */
package base

typealias ScreenState<T> = app.state.StateContainer<T>
