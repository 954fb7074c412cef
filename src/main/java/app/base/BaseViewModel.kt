/*
 * Short names for the base view model with events typed as Any, and for the shared state
 * container.
 */
package app.base

typealias BaseViewModel<S> = base.BaseViewModel<S, Any>

typealias StateContainer<T> = app.state.StateContainer<T>
