package app.screen

typealias StateViewModel<S> = base.BaseViewModel<S, Any?>
