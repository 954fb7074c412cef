package app.ui.compose

/**
 * Sent by BaseComposeScreen to its view model when the error snack has gone: the view model leaves the
 * error state.
 */
data object ErrorDismissAction
