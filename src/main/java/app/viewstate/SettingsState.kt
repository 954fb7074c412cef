package app.viewstate

import inputcontrols.ListBoxSheetItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import protocol.ProtocolSettings
import values.LabeledValue

/** A server-mode row: its id, the title's string resource and whether it is the chosen one. */
data class ServerSource(val id: String, val title: Int, val isSelected: Boolean)

/** Names the chosen server mode. */
fun interface StatusTextFactory {
    fun create(settings: ProtocolSettings): String
}

data class SettingsState(
    val enabled: Boolean = true,
    val secure: Boolean = false,
    val servers: ImmutableList<ServerSource> = persistentListOf(),
    val statusText: String = "",
    val statusTextFactory: StatusTextFactory = StatusTextFactory { it.protocolType.id },
    val serverName: String = "",
    val serverList: ImmutableList<ListBoxSheetItem> = persistentListOf(),
    val isServerListVisible: Boolean = false,
    val isProtocolListVisible: Boolean = false,
    val isAutoconnectEnabled: Boolean = false,
    val isDialogVisible: Boolean = false,
)

/** A protocol as the settings list it: by its name. */
val LabeledValue.value: String get() = name
