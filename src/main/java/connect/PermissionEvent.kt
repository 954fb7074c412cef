package connect

/** What the connect permission screen sends its view model. */
sealed class PermissionEvent {
    /** The answer handed back to home: ask for the VPN permission again or not. */
    data class RepeatAsking(val value: Boolean) : PermissionEvent()
    data object SettingsLink : PermissionEvent()
    data object HelpLink : PermissionEvent()
}

/** The screen has no state of its own. */
data object PermissionState

