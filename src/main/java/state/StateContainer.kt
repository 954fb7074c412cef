/*
 * Makes app.state.StateContainer available in package state, keeping its type parameter.
 */
package state

typealias StateContainer<T> = app.state.StateContainer<T>
