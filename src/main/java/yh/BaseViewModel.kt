/*
 * The type arguments are swapped: yh's BaseViewModel<E, S> is base.BaseViewModel<S, E>.
 */
package yh

typealias BaseViewModel<E, S> = base.BaseViewModel<S, E>
