/*
 * StateContainer and ScreenState both alias the same app.state.StateContainer type.
 */
package xb

typealias StateContainer<T> = app.state.StateContainer<T>

typealias ScreenState<T> = app.state.StateContainer<T>

typealias FeedbackException = app.state.FeedbackException
