/*
 * Fixes base.BaseViewModel's event type to Any? for view models here.
 */
package app.viewmodel

typealias BaseViewModel<S> = base.BaseViewModel<S, Any?>
