package app.debug.panel

import androidx.compose.runtime.Composable
import app.state.StateContainer

/** The panel's fields, as State holds them. */
typealias ConfigState = State

/** The panel's body (ComposableSingletons.debugPanelContent) over the view model's state. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ConfigPanelScreen(state: StateContainer<Any?>, handler: (Any) -> Unit) =
    ComposableSingletons.debugPanelContent(state as StateContainer<ConfigState>, handler)

