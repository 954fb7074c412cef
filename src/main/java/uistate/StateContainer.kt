/*
 * Aliases app.state's StateContainer and FeedbackException into the uistate package.
 */
package uistate

typealias StateContainer<T> = app.state.StateContainer<T>

typealias FeedbackException = app.state.FeedbackException
