package app.servers.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList
import oc.Server

/** The two lists the servers screen switches between. */
enum class ServersTab { Servers, Categories }

enum class ServerCategory { Streaming, Gaming, Torrenting, DoubleVpn }

/** A category row: its icon, its name and the servers it holds. */
data class ServerEntry(
    @DrawableRes val artWork: Int,
    @StringRes val name: Int,
    val category: ServerCategory,
    val servers: ImmutableList<Server>,
)

sealed class ServersEvent {
    data class QueryChanged(val query: String) : ServersEvent()
    data class TabSelected(val tab: ServersTab) : ServersEvent()
    data class ServerClick(val server: Server) : ServersEvent()
    object Back : ServersEvent()
}
