/*
 * Gives this package the app's base view model and state container names.
 */
package com.vpnapp.viewmodel

typealias BaseViewModel<S, E> = base.BaseViewModel<S, E>

typealias StateContainer<T> = app.state.StateContainer<T>
