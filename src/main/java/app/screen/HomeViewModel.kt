package app.screen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lc.Geolocation
import oc.Server
import vpn.model.VpnConnectionConfig
import vpn.model.VpnConnectionStatus
import vpn.model.VpnProtocol
import xb.StateContainer
import app.flags.toServerUI
import java.util.Locale

class HomeViewModel(
    connectionConfigs: Flow<VpnConnectionConfig>,
    connectionStatuses: Flow<VpnConnectionStatus>,
    protocols: Flow<VpnProtocol>,
    selectedServers: Flow<Server>,
    geolocations: Flow<Geolocation>,
) : StateViewModel<State>() {

    /**
     * Kept outside State; null until connectionConfigs first emits.
     */
    var connectionConfig: VpnConnectionConfig? = null
        private set

    /**
     * Both filters must pass, so a start request without granted permission is never emitted here.
     */
    val connectRequests: Flow<StateContainer<State>> = containerFlow
        .filter { it.domain.connectionEvent == ConnectionAction.StartConnection }
        .filter { it.domain.isPermissionGranted }

    val changeServerRequests: Flow<StateContainer<State>> = containerFlow
        .filter { it.domain.connectionEvent == ConnectionAction.StartChangingServer }
        .filter { it.domain.isPermissionGranted }

    /**
     * Unlike connect and change-server, disconnecting does not check isPermissionGranted.
     */
    val disconnectRequests: Flow<StateContainer<State>> = containerFlow
        .filter { it.domain.connectionEvent == ConnectionAction.StartDisconnection }

    init {
        // Each flow gets its own collector in viewModelScope, so all stop when the view model is
        // cleared, and their emissions are not ordered against each other.
        connectionConfigs.onEach(::provideConnectionConfig).launchIn(viewModelScope)
        connectionStatuses.onEach(::provideConnectionStatus).launchIn(viewModelScope)
        protocols.onEach(::provideProtocol).launchIn(viewModelScope)
        selectedServers.onEach(::provideSelectedServer).launchIn(viewModelScope)
        geolocations.onEach(::provideGeoInfo).launchIn(viewModelScope)
    }

    fun setConnectionEvent(event: ConnectionAction) {
        reduce {
            it.copy(connectionEvent = event)
        }
    }

    /**
     * Resetting to Empty stops the request flows above from matching this state.
     */
    fun clearConnectionEvent() {
        reduce { item ->
            item.copy(connectionEvent = ConnectionAction.Empty)
        }
    }

    fun changeServer() {
        intent {
            reduce {
                it.copy(connectionEvent = ConnectionAction.StartChangingServer)
            }
        }
    }

    fun onPermissionGranted() {
        reduce {
            it.copy(isPermissionGranted = true)
        }
    }

    fun resetPermission() {
        intent {
            reduce {
                it.copy(isPermissionGranted = false, isPermissionRequested = false)
            }
        }
    }

    fun showError(message: String?, isFatal: Boolean) {
        intent {
            reduce {
                // A null message becomes an empty string, so ErrorInfo always holds a non-null
                // message.
                it.copy(error = ErrorInfo(message ?: "", isFatal))
            }
        }
    }

    fun hideConnectionInfo() {
        intent {
            reduce {
                it.copy(showConnectionInfo = false)
            }
        }
    }

    fun hideRateDialog() {
        intent {
            reduce {
                it.copy(showRateDialog = false)
            }
        }
    }

    fun dismissAlert() {
        reduce {
            it.copy(alert = null)
        }
    }

    fun requestAutoConnect() {
        reduce { item ->
            item.copy(isAutoConnectRequested = true)
        }
    }

    fun provideConnectionConfig(connectionConfig: VpnConnectionConfig) {
        this.connectionConfig = connectionConfig
    }

    private suspend fun provideConnectionStatus(status: VpnConnectionStatus) {
        val connectionState = status.toConnectionState()
        // The derived connectionState and the raw status are written in one reduce, so they never
        // disagree.
        reduce {
            it.copy(
                connectionState = connectionState,
                connectionDetails = it.connectionDetails.copy(connectionStatus = status)
            )
        }
    }

    fun provideSelectedServer(server: Server) {
        reduce {
            // The server is stored twice: as UI data and raw inside connectionDetails.
            it.copy(
                server = server.toServerUI(),
                connectionDetails = it.connectionDetails.copy(server = server)
            )
        }
    }

    fun provideGeoInfo(geoInfo: Geolocation) {
        reduce {
            // Shows the city, or the country when the city is blank.
            val locationName = geoInfo.city.takeUnless { city -> city.isBlank() } ?: geoInfo.country
            // Locale.ROOT keeps the result the same on every device locale, e.g. "DE" gives
            // "flag_de".
            val flag = "flag_" + geoInfo.countryCode.lowercase(Locale.ROOT)
            it.copy(
                serverFlag = FlagInfo(locationName, flag),
                connectionDetails = it.connectionDetails.copy(geolocation = geoInfo)
            )
        }
    }

    fun provideProtocol(protocol: VpnProtocol) {
        reduce {
            it.copy(protocolType = protocol.value)
        }
    }
}
