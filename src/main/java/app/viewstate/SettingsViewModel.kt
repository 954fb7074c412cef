/*
 * Keeps the settings screen in step with the stored server mode and auto-connect in
 * SettingsFeature and with the VPN protocol and its config's list. Events change a setting, and
 * the state is then rebuilt from what the feature returns, not from the event itself. Changing the
 * protocol or server mode while the status reads Connected raises a dialog. confirmDialog
 * reconnects the last connection's server with the current protocol, and dismissDialog only hides
 * it.
 */
package app.viewstate

import app.base.BaseViewModel
import app.base.StateContainer
import app.feature.SettingsFeature
import app.feature.VpnConfigFeature
import app.feature.VpnConnectionConfigFeature
import app.feature.VpnFeature
import app.feature.VpnProtocolFeature
import androidx.lifecycle.viewModelScope
import com.vpnapp.viewmodel.NavigationCommand
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import protocol.ProtocolType
import qc.SettingsEvent
import vpn.model.VpnCommand
import vpn.model.VpnConnectionStatus
import vpn.model.VpnProtocol

/**
 * The settings: the server mode and auto-connect in SettingsFeature, the protocol in the VPN engine. A change
 * made while connected asks whether to reconnect with it.
 */
class SettingsViewModel(
    private val settingsFeature: SettingsFeature,
    private val vpnFeature: VpnFeature,
    vpnConfigFeature: VpnConfigFeature,
    private val vpnProtocolFeature: VpnProtocolFeature,
    private val vpnConnectionConfigFeature: VpnConnectionConfigFeature,
) : BaseViewModel<SettingsState>(StateContainer.Content(SettingsState())) {

    /**
     * The stored flags are read once here; later changes reach the state only through the event
     * handlers below.
     */
    init {
        setState { it.copy(isAutoconnectEnabled = settingsFeature.isAutoConnectEnabled()) }
        setState(ProtocolStateUpdater(settingsFeature.protocolSettings()))
        // combine emits once both flows have produced a value, then again on each change. When the
        // config is null or has no protocols, the list holds only the current protocol.
        combine(vpnProtocolFeature.observeProtocol(), vpnConfigFeature.config) { protocol, config ->
            ServerListUpdater(protocol, config?.protocols ?: listOf(protocol))
        }.onEach(::setState).launchIn(viewModelScope)
    }

    override fun handleEvent(event: Any) {
        // The cast throws ClassCastException for any event that is not a SettingsEvent.
        when (val event = event as SettingsEvent) {
            SettingsEvent.Back -> navigate(NavigationCommand.Back)
            SettingsEvent.ProtocolClick -> setState { it.copy(isProtocolListVisible = true) }
            SettingsEvent.DismissProtocols -> setState { it.copy(isProtocolListVisible = false) }
            is SettingsEvent.ItemSelect -> selectProtocol(event.id)
            SettingsEvent.DismissServers -> setState { it.copy(isServerListVisible = false) }
            is SettingsEvent.ItemClick -> selectServerMode(event.id)
            is SettingsEvent.ServerClick -> selectServerMode(event.id)
            SettingsEvent.ToggleAutoconnect -> {
                // The flag is read, written negated and read again, so the state shows what was
                // actually stored.
                settingsFeature.setAutoConnectEnabled(!settingsFeature.isAutoConnectEnabled())
                setState { it.copy(isAutoconnectEnabled = settingsFeature.isAutoConnectEnabled()) }
            }
            // These two events need no handling here.
            SettingsEvent.ServerChanged, SettingsEvent.AutoConnectChanged -> Unit
        }
    }

    private fun selectProtocol(id: String) {
        // The sheet closes first, even when the id matches no protocol and nothing else happens.
        setState { it.copy(isProtocolListVisible = false) }
        val protocol = VpnProtocol.entries.firstOrNull { it.value == id } ?: return
        launch {
            // Choosing the protocol already in use stores nothing and raises no dialog.
            if (protocol == vpnProtocolFeature.getProtocol()) return@launch
            vpnProtocolFeature.setProtocol(protocol)
            askReconnect()
        }
    }

    private fun selectServerMode(id: String) {
        setState { it.copy(isServerListVisible = false) }
        // Same order as selectProtocol, but the lookup, comparison and write run synchronously;
        // only the connection check runs in a coroutine.
        val type = ProtocolType.entries.firstOrNull { it.id == id } ?: return
        if (type == settingsFeature.protocolSettings().protocolType) return
        settingsFeature.setProtocolType(type)
        // The rows are rebuilt from what SettingsFeature now holds, not from the chosen id.
        setState(ProtocolStateUpdater(settingsFeature.protocolSettings()))
        launch { askReconnect() }
    }

    private suspend fun askReconnect() {
        // Only the first status value is checked; any status other than Connected leaves the
        // dialog hidden.
        if (vpnFeature.status().first() == VpnConnectionStatus.Connected) {
            setState { it.copy(isDialogVisible = true) }
        }
    }

    /** Reconnects the last connection's server with the protocol now chosen. */
    fun confirmDialog() {
        // The dialog is hidden before the reconnect starts, so it closes even when no connection
        // config exists.
        setState { it.copy(isDialogVisible = false) }
        launch {
            // With no saved connection config there is no server to reconnect, and the coroutine
            // ends here.
            val config = vpnConnectionConfigFeature.connectionConfig().first() ?: return@launch
            // The protocol is read at this point, so the one stored by selectProtocol is the one
            // used.
            vpnFeature.execute(VpnCommand.Reconnect(config.server, vpnProtocolFeature.getProtocol()))
        }
    }

    /**
     * The changed setting stays stored, and no reconnect is made.
     */
    fun dismissDialog() = setState { it.copy(isDialogVisible = false) }
}
