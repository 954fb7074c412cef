package app.screen

import android.content.Intent
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import com.vpnapp.viewmodel.NavigationCommand
import gc.AdvertisementFeature
import hc.AppUpdateFeature
import ic.UpdateType
import jc.FeedbackFeature
import kc.GeolocationFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lc.Geolocation
import mc.PopupFeature
import nc.ServerFeature
import ng.AppLog
import nh.R
import oc.Server
import app.urls.WebViewRoute
import pc.SettingsFeature
import qc.SettingsEvent
import rc.ShareFeature
import ui.VpnConfigFeature
import ui.VpnConnectionConfigFeature
import ui.VpnFeature
import ui.VpnGlobalConfigFeature
import ui.VpnProtocolFeature
import vpn.model.VpnCommand
import vpn.model.VpnConnectionConfig
import vpn.model.VpnConnectionException
import vpn.model.VpnConnectionStatus
import vpn.model.VpnProtocol
import vpn.model.VpnServiceException
import xb.FeedbackException
import xb.ScreenState
import yh.BaseViewModel
import zf.toVpnServer

class HomeViewModel(
    settingsFeature: SettingsFeature,
    vpnConnectionConfigFeature: VpnConnectionConfigFeature,
    private val geolocationFeature: GeolocationFeature,
    private val vpnFeature: VpnFeature,
    private val shareFeature: ShareFeature,
    private val popupFeature: PopupFeature,
    private val serverFeature: ServerFeature,
    private val feedbackFeature: FeedbackFeature,
    private val vpnProtocolFeature: VpnProtocolFeature,
    private val vpnGlobalConfigFeature: VpnGlobalConfigFeature,
    private val vpnConfigFeature: VpnConfigFeature,
    private val appUpdateFeature: AppUpdateFeature,
    private val advertisementFeature: AdvertisementFeature
) : BaseViewModel<UiEvent, State>(
    ScreenState.Content(State())
) {

    init {
        loadUserPreferences()
        checkAppUpdate()
        // Null configs are dropped, so connectionConfig in the state keeps the last non-null
        // value.
        vpnConnectionConfigFeature.observeConfig()
            .filterNotNull()
            .onEach(::handleConnectionConfig)
            .catch { postError(it) }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        // Auto-connect runs on its own coroutine so the one-second wait in checkVpnTimeout does
        // not hold up the observers set up below.
        launchOn(Dispatchers.IO) {
            checkVpnTimeout(settingsFeature.isAutoConnectEnabled())
        }

        settingsFeature.observeSettings()
            .flowOn(Dispatchers.IO)
            .filter { it is SettingsEvent.ServerChanged }
            .map { it as SettingsEvent.ServerChanged }
            .onEach {
                val server = serverFeature.observeDefaultServer().first() ?: return@onEach
                serverFeature.selectServer(server.id)
            }
            .catch { postError(it) }
            .launchIn(viewModelScope)

        vpnFeature.errors()
            .onEach {
                AppLog.log("HomeViewModer: vpn errorFlow -> $it")
                // The two checks are independent. Errors of any other type are only logged and
                // never reach the user.
                if (it is VpnConnectionException) {
                    postError(FeedbackException(R.string.vpn_connection_error))
                }
                if (it is VpnServiceException) {
                    postError(FeedbackException(R.string.vpn_service_error))
                }
            }
            .catch { postError(it) }
            .launchIn(viewModelScope)

        serverFeature.observeSelectedServer()
            .flowOn(Dispatchers.IO)
            .filterNotNull()
            .onEach(::handleServer)
            .catch { postError(it) }
            .launchIn(viewModelScope)

        vpnProtocolFeature.observeProtocol()
            .flowOn(Dispatchers.IO)
            .onEach(::handleProtocol)
            .catch { postError(it) }
            .launchIn(viewModelScope)

        geolocationFeature.observeGeolocation()
            .flowOn(Dispatchers.IO)
            .filterNotNull()
            .onEach(::handleGeolocation)
            .catch { postError(it) }
            .launchIn(viewModelScope)

        // Every status change clears any pending connectionAction before the new status is stored.
        // checkFeedback runs before the state is updated, but it reads the status from the flow,
        // not from storedState.
        vpnFeature.observeStatus()
            .flowOn(Dispatchers.IO)
            .onEach { resetUiState() }
            .onEach { checkFeedback() }
            .onEach(::provideConnectionStatus)
            .catch { postError(it) }
            .launchIn(viewModelScope)

        // Each requested connection action is reset and then executed
        storedState
            .filter { it.data.connectionAction == ConnectionAction.StartConnection }
            .filter { it.data.hasConnectPermission }
            .onEach { resetUiState() }
            .onEach { connect() }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        storedState
            .filter { it.data.connectionAction == ConnectionAction.PauseChangingServer }
            .filter { it.data.hasConnectPermission }
            .onEach { resetUiState() }
            .onEach { reconnect() }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        // Unlike connect and reconnect, disconnection does not depend on hasConnectPermission.
        storedState
            .filter { it.data.connectionAction == ConnectionAction.StartDisconnection }
            .distinctUntilChanged()
            .onEach { resetUiState() }
            .onEach { disconnect() }
            .flowOn(Dispatchers.IO)
            .catch { postError(it) }
            .launchIn(viewModelScope)

        storedState
            .filter { it.data.connectionAction == ConnectionAction.StartCanceling }
            .onEach { resetUiState() }
            .onEach { cancelConnection() }
            .flowOn(Dispatchers.IO)
            .catch { postError(it) }
            .launchIn(viewModelScope)

        launchOn(Dispatchers.IO) {
            settingsFeature.onHomeOpened()
        }
    }

    override fun onCleared() {
        super.onCleared()
        advertisementFeature.release()
    }

    override fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.ClickConnection -> connectOrDisconnect()
            is UiEvent.OnPremiumBenefitsSheetSelectPlanClick -> setConnectPermission(event.value)
            is UiEvent.OpenServers -> goToServersScreen()
            is UiEvent.CloseRateAppSheetRequested -> closeFeedback()
            is UiEvent.OpenProfile -> openProfile()
            is UiEvent.NegativeFeedbackRequested -> {
                closeFeedback()
                goToRateScreen()
            }

            // The dialog is cleared before disconnect is awaited, so it closes even if disconnect
            // suspends for a long time.
            UiEvent.ConfirmDisconnect -> launchOn(Dispatchers.IO) {
                setState { it.copy(dialog = null) }
                disconnect()
            }

            is UiEvent.ChangeServer -> changeServer()
            is UiEvent.DialogDismissed -> closeDialog()
            is UiEvent.DialogCanceled -> closeDialog()
            UiEvent.ScreenShown, UiEvent.ScreenHidden -> Unit
            UiEvent.ClickHamburger -> goToMenu()
            UiEvent.ClickStatus -> Unit
            is UiEvent.RequestFeedback -> checkFeedback()
            is UiEvent.ReconnectDialogRequested -> showReconnectDialog()
            UiEvent.ClickShare -> shareGeolocation()
            UiEvent.DismissAll -> dismissAll()
            UiEvent.ClosePopup -> hidePopup()
            UiEvent.CloseBottomSheet -> hideBottomSheet()
            UiEvent.BackPressed -> dismissAll()
            UiEvent.ClickInfo -> Unit
            UiEvent.ClickUpdate -> openPlayStore()
            UiEvent.CheckConfigs -> checkVpnConfigsOnStart()
            is UiEvent.LabeledEvent -> {
                // A null label, or one that is not a valid URL, opens nothing, but the popup is
                // still hidden below.
                event.label?.let {
                    val intent = Intent(Intent.ACTION_VIEW)
                    if (URLUtil.isValidUrl(it)) {
                        val uri = it.toUri()
                        if (uri != null) {
                            intent.data = uri
                            navigate(NavigationCommand.OpenIntent(intent))
                        }
                    }
                }
                setState { it.copy(isPopupVisible = false) }
            }

            UiEvent.ClickBack -> navigate(NavigationCommand.Back)
            UiEvent.OpenSheet -> setState { it.copy(isSheetVisible = true) }
            UiEvent.ClickPrivacyPolicy -> openPrivacyPolicy()
            is UiEvent.ShowBanner -> showAdvertisement(event.container, event.heightInDp, event.deviceWidthInDp)
            UiEvent.ReloadInterstitial -> reloadInterstitial()
            UiEvent.BannerClosed -> setState { it.copy(isBannerVisible = false) }
            UiEvent.ReleaseAds -> advertisementFeature.release()
        }
    }

    /**
     * Returns false without asking the ad feature unless interstitials are enabled and the screen
     * state is Disconnected or DisconnectedChangeServer. The geolocation lookup happens only after
     * these cheap checks.
     */
    private suspend fun showInterstitial(forceShow: Boolean): Boolean {
        if (!advertisementFeature.isInterstitialEnabled()) return false
        val status = storedState.value.data.connectionState
        if (status != ConnectionState.Disconnected && status != ConnectionState.DisconnectedChangeServer) return false
        val geolocation = geolocationFeature.observeGeolocation().first()
        val show = advertisementFeature.shouldShowInterstitial(forceShow, geolocation?.countryCode)
        AppLog.log("HomeViewModel: showInterstitial -> Do we need to show interstitial? = $show")
        if (!show) return false
        AppLog.log("HomeViewModel: showInterstitial -> start show interstitial")
        val result = advertisementFeature.showInterstitial()
        AppLog.log("HomeViewModel: showInterstitial -> end show interstitial")
        return result
    }

    private suspend fun cancelConnection() {
        vpnFeature.execute(VpnCommand.Cancel)
    }

    private suspend fun reconnect() {
        val connectionInfo = storedState.value.data.connectionInfo
        val protocol = vpnProtocolFeature.getProtocol()
        // Nothing happens until a status has been reported. Disconnecting and ChangingServer also
        // map to no command.
        val status = connectionInfo.status ?: return
        // This uses the selected server from serverFeature, while connect and changeServer use
        // connectionInfo.server from the state.
        val server = serverFeature.observeSelectedServer().first()?.toVpnServer() ?: return
        val command = when (status) {
            is VpnConnectionStatus.Connected -> VpnCommand.Reconnect(server, protocol)
            is VpnConnectionStatus.Disconnected -> VpnCommand.Connect(false, server, protocol, delay = 0L)
            is VpnConnectionStatus.Connecting -> VpnCommand.Cancel
            is VpnConnectionStatus.Disconnecting, is VpnConnectionStatus.ChangingServer -> null
        } ?: return
        runCatching {
            vpnFeature.execute(command)
        }.onFailure { postError(it) }
    }

    private suspend fun connect() {
        // The interstitial is awaited first, so the server and protocol are read after it closes.
        // If connectionInfo has no server, the method returns silently and no command is sent.
        showInterstitial(true)
        val connectionInfo = storedState.value.data.connectionInfo
        val protocol = vpnProtocolFeature.getProtocol()
        val server = connectionInfo.server?.toVpnServer() ?: return
        val command = VpnCommand.Connect(false, server, protocol, delay = 0L)
        runCatching {
            vpnFeature.execute(command)
        }.onFailure { postError(it) }
    }

    private suspend fun disconnect() {
        vpnFeature.execute(VpnCommand.Disconnect)
    }

    /**
     * Either missing config sets isRelaunchRequired. The global config is only checked once the
     * VPN config exists.
     */
    private fun checkVpnConfigsOnStart() {
        launchOn(Dispatchers.IO) {
            val config = vpnConfigFeature.config.first()
            if (config == null) {
                AppLog.log("HomeViewModel: App Doesn't have Vpn Configs -> Relaunch")
                setState { it.copy(isRelaunchRequired = true) }
                return@launchOn
            }
            val globalConfig = vpnGlobalConfigFeature.observeGlobalConfig().first()
            if (globalConfig == null) {
                AppLog.log("HomeViewModel: App Doesn't have Vpn Configs -> Relaunch")
                setState { it.copy(isRelaunchRequired = true) }
            }
        }
    }

    private fun clearDialog() {
        setState { it.copy(dialog = null) }
    }

    private fun changeServer() {
        viewModelScope.launch(Dispatchers.IO) {
            val connectionInfo = storedState.value.data.connectionInfo
            val protocol = vpnProtocolFeature.getProtocol()
            val server = connectionInfo.server?.toVpnServer() ?: return@launch
            vpnFeature.execute(VpnCommand.ChangeServer(server, protocol, 0L))
        }
    }

    private fun showReconnectDialog() {
        clearDialog()
        launchOn(Dispatchers.IO) {
            setState { it.copy(isReconnectDialogVisible = true) }
        }
    }

    private fun checkAppUpdate() {
        launchOn(Dispatchers.IO) {
            val result = appUpdateFeature.checkUpdate()
            // Any other update type returns early and leaves updateUrl and isForceUpdate
            // unchanged.
            if (result.first != UpdateType.UPDATE && result.first != UpdateType.FORCE_UPDATE) {
                return@launchOn
            }
            val url = result.second
            val force = result.first == UpdateType.FORCE_UPDATE
            setState { it.copy(updateUrl = url, isForceUpdate = force) }
        }
    }

    private fun resetUiState() {
        setState { it.copy(connectionAction = ConnectionAction.Empty) }
    }

    /**
     * Declining also resets the stored connection time to 0, the same as openProfile does after
     * accepting.
     */
    private fun closeFeedback() {
        launchOn(Dispatchers.IO) {
            feedbackFeature.decline()
            feedbackFeature.setConnectionTime(0L)
            setState { it.copy(isFeedbackVisible = false) }
        }
    }

    private fun connectOrDisconnect() {
        clearDialog()
        // A click while Disconnecting maps to Empty, so it is ignored. From
        // DisconnectedChangeServer the click goes through reconnect instead of connect.
        val action = when (storedState.value.data.connectionState) {
            ConnectionState.Connected -> ConnectionAction.StartDisconnection
            ConnectionState.Connecting -> ConnectionAction.StartCanceling
            ConnectionState.Disconnected -> ConnectionAction.StartConnection
            ConnectionState.Disconnecting -> ConnectionAction.Empty
            ConnectionState.DisconnectedChangeServer -> ConnectionAction.PauseChangingServer
        }
        setState { it.copy(connectionAction = action) }
    }

    private fun openPrivacyPolicy() {
        val url = storedState.value.data.domain?.url
        if (!url.isNullOrBlank()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = url.toUri()
            navigate(NavigationCommand.OpenIntent(intent))
        }
    }

    private fun loadUserPreferences() {
        launchOn(Dispatchers.IO) {
            // This waits for the first geolocation value. If that value is null, the servers are
            // loaded with a null country code.
            val geolocation = geolocationFeature.observeGeolocation().first()
            serverFeature.loadServers(geolocation?.countryCode)
        }
    }

    private fun hideBottomSheet() {
        setState { it.copy(isBottomSheetVisible = false) }
    }

    private fun hidePopup() {
        setState { it.copy(isPopupVisible = false) }
    }

    private fun showAdvertisement(
        container: ViewGroup,
        heightInDp: Int,
        deviceWidthInDp: Int
    ) {
        // isBannerLoading stays true until the first banner event arrives. Each call starts one
        // more bannerEvents collector in viewModelScope.
        launchOn(Dispatchers.IO) {
            setState { it.copy(isBannerLoading = true) }
            advertisementFeature.showBanner(container, heightInDp, deviceWidthInDp)
            advertisementFeature.bannerEvents()
                .onEach { onBannerEvent() }
                .launchIn(viewModelScope)
        }
    }

    private fun openPlayStore() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = "https://play.google.com/store/apps/details?id=com.example.app".toUri()
        navigate(NavigationCommand.OpenIntent(intent))
    }

    private fun goToMenu() {
        navigate(
            NavigationCommand.Route(route = "menu_screen_route")
        )
    }

    private fun closeDialog() {
        setState { it.copy(isSheetVisible = false) }
    }

    private fun goToRateScreen() {
        navigate(
            NavigationCommand.Route(route = "rate_screen_route")
        )
    }

    private fun goToServersScreen() {
        navigate(
            NavigationCommand.Route(route = "servers_screen_route")
        )
    }

    private fun dismissAll() {
        hidePopup()
        hideBottomSheet()
    }

    /**
     * Granting permission while a StartConnection or PauseChangingServer is pending triggers that
     * action through the storedState observers. Denying it drops the pending action and opens the
     * permission screen.
     */
    private fun setConnectPermission(value: Boolean) {
        setState { it.copy(hasConnectPermission = value) }
        if (!value) {
            setState { it.copy(connectionAction = ConnectionAction.Empty) }
            navigate(
                NavigationCommand.Route(route = "connect_permission_screen_route")
            )
        }
    }

    private fun openProfile() {
        launchOn(Dispatchers.IO) {
            feedbackFeature.accept()
            feedbackFeature.setConnectionTime(0L)
            val url = feedbackFeature.feedbackUrl()
            navigate(NavigationCommand.Route(WebViewRoute.create(url)))
        }
    }

    /**
     * The dialog is only ever shown here, never hidden. Hiding happens in closeFeedback.
     */
    private fun checkFeedback() {
        launchOn(Dispatchers.IO) {
            val connected = vpnFeature.observeStatus().first() is VpnConnectionStatus.Connected
            if (!feedbackFeature.shouldAskFeedback(connected)) {
                return@launchOn
            }
            setState { it.copy(isFeedbackVisible = true) }
        }
    }

    /**
     * The status is null until the status observer has stored its first value. If none has arrived
     * after 1000 ms, auto-connect does nothing. Otherwise the effect is the same as a user click
     * on the connection button.
     */
    private suspend fun checkVpnTimeout(showPermission: Boolean) {
        delay(1000L)
        val status = storedState.value.data.connectionInfo.status
        if (showPermission && status is VpnConnectionStatus.Disconnected) {
            connectOrDisconnect()
        }
    }

    private fun handleConnectionConfig(config: VpnConnectionConfig) {
        setState { it.copy(connectionConfig = config) }
    }

    private suspend fun provideConnectionStatus(status: VpnConnectionStatus) {
        if (status is VpnConnectionStatus.Connected) {
            // Every Connected emission overwrites the stored connection time with the current
            // wall-clock time.
            feedbackFeature.setConnectionTime(System.currentTimeMillis())
        }
        // The previous state must be read before setState so that the transitions checked below
        // can be detected.
        val previousState = storedState.value.data.connectionState
        val newState = when (status) {
            is VpnConnectionStatus.Connected -> ConnectionState.Connected
            is VpnConnectionStatus.Connecting -> ConnectionState.Connecting
            is VpnConnectionStatus.Disconnected -> ConnectionState.Disconnected
            is VpnConnectionStatus.Disconnecting -> ConnectionState.Disconnecting
            is VpnConnectionStatus.ChangingServer -> ConnectionState.DisconnectedChangeServer
        }
        setState {
            it.copy(
                connectionState = newState,
                connectionInfo = it.connectionInfo.copy(status = status)
            )
        }
        // Disconnecting → Disconnected shows a non-forced interstitial and stops there.
        if (previousState == ConnectionState.Disconnecting && newState == ConnectionState.Disconnected) {
            AppLog.log("HomeViewModel: provideConnectionStatus -> Disconnecting / Disconnected")
            showInterstitial(false)
            return
        }
        // Only Connecting → DisconnectedChangeServer continues to the code below. Every other
        // transition just stores the new state.
        if (previousState != ConnectionState.Connecting || newState != ConnectionState.DisconnectedChangeServer) {
            return
        }
        AppLog.log("HomeViewModel: provideConnectionStatus -> DisconnectedChangeServer")
        // Both interstitial calls pass the state gate in showInterstitial, because the state is
        // already DisconnectedChangeServer. The forced call inside connect is evaluated separately
        // after this one.
        showInterstitial(false)
        connect()
    }

    private fun handleGeolocation(geolocation: Geolocation) {
        setState { it.copy(geolocation = geolocation) }
    }

    private fun handleProtocol(protocol: VpnProtocol) {
        setState { it.copy(protocol = protocol) }
    }

    private fun handleServer(server: Server) {
        setState { it.copy(connectionInfo = it.connectionInfo.copy(server = server)) }
    }

    private fun reloadInterstitial() {
        launchOn(Dispatchers.IO) {
            AppLog.log("HomeViewModel: reloadInterstitial -> start delay")
            // The interstitial load starts one second after the event.
            delay(1000L)
            AppLog.log("HomeViewModel: reloadInterstitial -> start load advert")
            advertisementFeature.loadInterstitial()
            AppLog.log("HomeViewModel: reloadInterstitial -> end load advert")
        }
    }

    private fun shareGeolocation() {
        launchOn(Dispatchers.IO) {
            val geolocation = geolocationFeature.observeGeolocation().first()
            // Nothing is shared when there is no geolocation yet or it has no country code.
            geolocation?.countryCode?.let {
                shareFeature.share(it)
            }
        }
    }

    /**
     * Any banner event ends the loading indicator, whatever its kind.
     */
    private fun onBannerEvent() {
        setState { it.copy(isBannerLoading = false) }
    }

}
