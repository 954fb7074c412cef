/*
 * Holds the servers screen's UI state as one immutable data class. The defaults describe a fresh
 * screen: an empty query on the Servers tab, no servers, four category entries with empty server
 * lists, and both sheets hidden.
 */
package app.servers.compose

import app.screen.Domain
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import oc.Server
import resources.R

/**
 * selectedServer's default is computed once, from uiServers, when the object is built, so it is
 * null with the default empty list. copy() passes current values, so a copy with new uiServers
 * keeps the old selectedServer unless one is given. Categories are listed in this order:
 * Streaming, Gaming, Torrenting, DoubleVpn.
 */
data class ServersState(
    val query: String = "",
    val hasPremium: Boolean = false,
    val selectedTab: ServersTab = ServersTab.Servers,
    val uiServers: ImmutableList<Server> = persistentListOf(),
    val uiCategories: ImmutableList<ServerEntry> = persistentListOf(
        ServerEntry(
            artWork = R.drawable.ic_category_streaming,
            name = R.string.category_streaming,
            category = ServerCategory.Streaming,
            servers = persistentListOf()
        ),
        ServerEntry(
            artWork = R.drawable.ic_category_gaming,
            name = R.string.category_gaming,
            category = ServerCategory.Gaming,
            servers = persistentListOf()
        ),
        ServerEntry(
            artWork = R.drawable.ic_category_torrenting,
            name = R.string.category_torrenting,
            category = ServerCategory.Torrenting,
            servers = persistentListOf()
        ),
        ServerEntry(
            artWork = R.drawable.ic_category_double_vpn,
            name = R.string.category_double_vpn,
            category = ServerCategory.DoubleVpn,
            servers = persistentListOf()
        )
    ),
    val selectedServer: Server? = uiServers.firstOrNull(),
    val domain: Domain = Domain(),
    val premiumBenefitsSheetVisibility: Boolean = false,
    val advertSheetVisibility: Boolean = false
) {
    /**
     * Prints all nine properties in declaration order, but under the shorter prefix "State" rather
     * than the class name.
     */
    override fun toString(): String =
        "State(query=$query, hasPremium=$hasPremium, selectedTab=$selectedTab, uiServers=$uiServers" +
            ", uiCategories=$uiCategories, selectedServer=$selectedServer, domain=$domain" +
            ", premiumBenefitsSheetVisibility=$premiumBenefitsSheetVisibility" +
            ", advertSheetVisibility=$advertSheetVisibility)"
}
