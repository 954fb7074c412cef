/*
 * Keeps ServersState in step with three sources: the feature's server list, the typed query and
 * the feature's selected server. A change in any of them reruns the filter and writes the query,
 * the filtered list and the selection into the state in one update. Screen events either change
 * the query or tab, or try to select a server. This class sets hasPremium only at construction,
 * from billingClient.isPaid().
 */
package app.servers.compose

import app.base.BaseViewModel
import app.base.StateContainer
import app.feature.ServerFeature
import app.flags.toServerUI
import billing.BillingClient
import com.vpnapp.viewmodel.NavigationCommand
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import oc.Server

/**
 * The servers of ServerFeature, filtered by the query on the country's name and the city. Picking
 * one selects it in ServerFeature (home observes the selection) and goes back.
 */
class ServersViewModel(
    private val serverFeature: ServerFeature,
    billingClient: BillingClient,
) : BaseViewModel<ServersState>(StateContainer.Content(ServersState(hasPremium = billingClient.isPaid()))) {

    /**
     * Starts empty, and every string contains the empty string, so the full list shows until the
     * user types.
     */
    private val query = MutableStateFlow("")

    init {
        launch {
            combine(serverFeature.observeServers(), query, serverFeature.observeSelectedServer()) { servers, text, selected ->
                Triple(servers.filter { it.matches(text) }, text, selected)
            }.collect { (servers, text, selected) ->
                updateState { it.copy(query = text, uiServers = servers.toImmutableList(), selectedServer = selected) }
            }
        }
    }

    /**
     * Both checks trim the query and ignore case: " ber " matches city "Berlin". A missing UI name
     * or null city becomes empty and matches only a blank query.
     */
    private fun Server.matches(text: String): Boolean =
        toServerUI()?.name.orEmpty().contains(text.trim(), ignoreCase = true) ||
            city.orEmpty().contains(text.trim(), ignoreCase = true)

    private fun selectServer(server: Server) {
        // A premium server stays locked until billing answers paid.
        if (server.isPremium && !state.value.value.hasPremium) {
            // The premium sheet opens instead; selection and navigation are skipped.
            updateState { it.copy(premiumBenefitsSheetVisibility = true) }
            return
        }
        // The selection goes into the shared feature before navigating back, so the previous
        // screen observes the new server.
        serverFeature.selectServer(server.id)
        navigate(NavigationCommand.Back)
    }

    override fun handleEvent(event: Any) {
        // Any event that is not a ServersEvent throws ClassCastException.
        when (val e = event as ServersEvent) {
            is ServersEvent.QueryChanged -> query.value = e.query
            is ServersEvent.TabSelected -> updateState { it.copy(selectedTab = e.tab) }
            is ServersEvent.ServerClick -> selectServer(e.server)
            ServersEvent.Back -> navigate(NavigationCommand.Back)
        }
    }
}
