package inputcontrols

import resources.Colors
import resources.Drawables

/**
 * State of an end icon: its drawable, tint color resource and optional click action.
 */
public data class ServerEndIconState(
    val testId: String,
    val resource: Int = Drawables.serverEndIcon,
    val colorRes: Int = Colors.accent,
    val onClick: (() -> Unit)? = null
)
