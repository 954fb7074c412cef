/*
 * Lets model code name app.state.StateContainer without importing that package.
 */
package model

typealias StateContainer<T> = app.state.StateContainer<T>
