/*
 * Lets mvi code name app.state.StateContainer without importing that package.
 */
package mvi

typealias StateContainer<T> = app.state.StateContainer<T>
