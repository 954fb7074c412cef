/*
 * Runs the home screen of a VPN client. It merges the selected server, geolocation, protocol,
 * connection status and settings into State, and maps each UiEvent to a state change, a navigation
 * command or a VPN command. Connection actions run in two steps. A UI event first writes a pending
 * ConnectionAction into the state. Collectors started in init then watch the state for that
 * action, reset it to Empty, and call the matching VpnCommand. The flow of status updates also
 * clears any pending action, chooses when to show interstitial ads, and restarts a connect after a
 * server change. Banner, billing, app-update and feedback state live in the same State.
 */
package app.screen

import android.content.Intent
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.ads.AdvertOverlay
import app.flags.toServerUI
import billing.BillingClient
import com.vpnapp.viewmodel.NavigationCommand
import gc.AdvertisementFeature
import hc.AppUpdateFeature
import ic.UpdateType
import jc.FeedbackFeature
import kc.GeolocationFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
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
import app.advertisement.network.AdNetworkEvent
import xb.FeedbackException
import xb.ScreenState
import xb.StateContainer
import yh.BaseViewModel
import zf.toVpnServer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * Features come in through the constructor, and the billing client comes from Koin. The screen
 * starts as ScreenState.Content holding a default State. setState, reduce, intent, launchOn,
 * navigate and postError are used from BaseViewModel.
 */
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
), KoinComponent {

    // The store's billing: premium is what it answers, never assumed.
    private val billingClient: BillingClient by inject()

    /**
     * Kept outside State; null until the connection config first emits.
     */
    var connectionConfig: VpnConnectionConfig? = null
        /**
         * Only provideConnectionConfig writes this value. Nothing in this class reads it.
         */
        private set

    /**
     * A StartConnection action set before the permission is granted stays in the state. When
     * onPermissionGranted later flips permissionIsGranted, the next container passes both filters
     * and the connect runs then.
     */
    val connectRequests: Flow<StateContainer<State>> = containerFlow
        .filter { it.domain.connectionEvent == ConnectionAction.StartConnection }
        .filter { it.domain.permissionIsGranted }

    /**
     * This flow follows the same rule as connectRequests: a pending StartChangingServer waits in
     * the state until permissionIsGranted is true.
     */
    val changeServerRequests: Flow<StateContainer<State>> = containerFlow
        .filter { it.domain.connectionEvent == ConnectionAction.StartChangingServer }
        .filter { it.domain.permissionIsGranted }

    /**
     * Unlike connect and change-server, disconnecting does not check permissionIsGranted.
     */
    val disconnectRequests: Flow<StateContainer<State>> = containerFlow
        .filter { it.domain.connectionEvent == ConnectionAction.StartDisconnection }

    /**
     * The server list load and the update check start first, then the collectors below. Each
     * collector posts a failure through postError and then stops, as catch ends the flow. A
     * failing source is therefore not observed again for the rest of this view model's life.
     */
    init {
        loadServers()
        // The same check runs again on UiEvent.CheckForUpdate.
        checkAppUpdate()
        // Null configs are dropped, so connectionConfig keeps the last non-null value.
        vpnConnectionConfigFeature.observeConfig()
            .filterNotNull()
            .onEach(::provideConnectionConfig)
            .catch { postError(it) }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        // This runs after one second, which gives the status flow time to deliver a first status
        // before auto-connect decides.
        launchOn(Dispatchers.IO) {
            checkVpnTimeout(settingsFeature.isAutoConnectEnabled())
        }

        // flowOn sits before filterIsInstance, so only observeSettings runs on IO. The filter and
        // the server lookup run on the dispatcher of viewModelScope.
        settingsFeature.observeSettings()
            .flowOn(Dispatchers.IO)
            .filterIsInstance<SettingsEvent.ServerChanged>()
            .onEach {
                // This takes the first value of the default server. If there is no default,
                // nothing is selected and the event is skipped.
                val server = serverFeature.observeDefaultServer().first() ?: return@onEach
                serverFeature.selectServer(server.id)
            }
            .catch { postError(it) }
            .launchIn(viewModelScope)

        // Only the two VPN exception types reach the user. Every other error is only logged.
        vpnFeature.errors()
            .onEach {
                AppLog.log("HomeViewModel: vpn errorFlow -> $it")
                // Each type maps to its own string resource, so the user sees whether the
                // connection or the service failed.
                if (it is VpnConnectionException) {
                    postError(FeedbackException(R.string.vpn_connection_error))
                }
                if (it is VpnServiceException) {
                    postError(FeedbackException(R.string.vpn_service_error))
                }
            }
            .catch { postError(it) }
            .launchIn(viewModelScope)

        // Null selections are dropped, so state keeps the last real server.
        serverFeature.observeSelectedServer()
            .flowOn(Dispatchers.IO)
            .filterNotNull()
            .onEach(::provideSelectedServer)
            .catch { postError(it) }
            .launchIn(viewModelScope)

        // Only the protocol name is stored for display. The connect, reconnect and switch paths
        // read the protocol again through getProtocol.
        vpnProtocolFeature.observeProtocol()
            .flowOn(Dispatchers.IO)
            .onEach(::provideProtocol)
            .catch { postError(it) }
            .launchIn(viewModelScope)

        // Null geolocations are dropped, so the shown flag stays on the last known country.
        geolocationFeature.observeGeolocation()
            .flowOn(Dispatchers.IO)
            .filterNotNull()
            .onEach(::provideGeoInfo)
            .catch { postError(it) }
            .launchIn(viewModelScope)

        // Every status change clears any pending connectionEvent before the new status is stored.
        // checkFeedback runs before the state is updated, but it reads the status from the flow,
        // not from storedState.
        vpnFeature.observeStatus()
            .flowOn(Dispatchers.IO)
            .onEach { clearConnectionEvent() }
            .onEach { checkFeedback() }
            .onEach(::provideConnectionStatus)
            .catch { postError(it) }
            .launchIn(viewModelScope)

        // Each requested connection action is reset and then executed
        connectRequests
            .onEach { clearConnectionEvent() }
            .onEach { connect() }
            .flowOn(Dispatchers.IO)
            .catch { postError(it) }
            .launchIn(viewModelScope)

        // PauseChangingServer is set only by connectOrDisconnect while the state is
        // DisconnectedChangeServer. reconnect then picks its command from the raw status, not from
        // ConnectionState.
        storedState
            .filter { it.data.connectionEvent == ConnectionAction.PauseChangingServer }
            .filter { it.data.permissionIsGranted }
            .onEach { clearConnectionEvent() }
            .onEach { reconnect() }
            .flowOn(Dispatchers.IO)
            .catch { postError(it) }
            .launchIn(viewModelScope)

        // The action is cleared before switchServer suspends. Otherwise any other state update in
        // the meantime would emit a container still carrying StartChangingServer and pass the
        // filters again.
        changeServerRequests
            .onEach { clearConnectionEvent() }
            .onEach { switchServer() }
            .flowOn(Dispatchers.IO)
            .catch { postError(it) }
            .launchIn(viewModelScope)

        // Unlike connect and reconnect, disconnection does not depend on permissionIsGranted.
        disconnectRequests
            .distinctUntilChanged()
            .onEach { clearConnectionEvent() }
            .onEach { disconnect() }
            .flowOn(Dispatchers.IO)
            .catch { postError(it) }
            .launchIn(viewModelScope)

        // Canceling needs no permission check, since it only stops an attempt that is already
        // running.
        storedState
            .filter { it.data.connectionEvent == ConnectionAction.StartCanceling }
            .onEach { clearConnectionEvent() }
            .onEach { cancelConnection() }
            .flowOn(Dispatchers.IO)
            .catch { postError(it) }
            .launchIn(viewModelScope)

        // This is called once per view model, on IO, after all collectors have been started.
        launchOn(Dispatchers.IO) {
            settingsFeature.onHomeOpened()
        }
    }

    /**
     * This frees the ad resources held by advertisementFeature. The collector in bannerEvents ends
     * with viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        advertisementFeature.release()
    }

    /**
     * Connection events only set a pending ConnectionAction, and the collectors in init carry them
     * out. Most other events toggle one visibility flag in State or navigate.
     */
    override fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.ClickConnection -> connectOrDisconnect()
            is UiEvent.ProcessingPermission -> setConnectPermission(event.isGranted)
            is UiEvent.OpenServers -> goToServersScreen()
            is UiEvent.CloseRateAppSheetRequested -> closeFeedback()
            is UiEvent.OpenProfile -> openProfile()
            is UiEvent.PositiveFeedbackRequested, is UiEvent.NegativeFeedbackRequested -> {
                // Both ratings close the sheet the same way and open the rate screen.
                // closeFeedback marks the feedback as declined, whichever rating was chosen.
                closeFeedback()
                goToRateScreen()
            }

            // ConfirmDisconnect skips the connectionEvent path: it closes the dialog and
            // disconnects directly.
            UiEvent.ConfirmDisconnect -> launchOn(Dispatchers.IO) {
                setState { it.copy(dialog = null) }
                disconnect()
            }

            is UiEvent.ChangeServerRequested, UiEvent.ClickChangeIp -> changeServer()
            is UiEvent.DialogDismissed -> clearDialog()
            is UiEvent.DialogCanceled -> clearDialog()
            // These events are accepted but change nothing.
            UiEvent.ScreenShown, UiEvent.ScreenHidden -> Unit
            UiEvent.OpenMenu -> goToMenu()
            // This event is accepted but changes nothing.
            UiEvent.ClickStatus -> Unit
            is UiEvent.RequestFeedback -> checkFeedback()
            is UiEvent.ReconnectDialogRequested -> showReconnectDialog()
            UiEvent.ClickShare -> shareGeolocation()
            UiEvent.DismissAll -> dismissAll()
            UiEvent.ClosePopup -> hidePopup()
            UiEvent.CloseBottomSheet -> hideBottomSheet()
            UiEvent.BackPressed -> dismissAll()
            // This event is accepted but changes nothing.
            UiEvent.ClickInfo -> Unit
            UiEvent.DownloadNewVersion -> openPlayStore()
            UiEvent.CloseDownloadPopup -> setState { it.copy(appUpdate = null) }
            UiEvent.CheckForUpdate -> checkAppUpdate()
            UiEvent.AppHealthCheck -> checkVpnConfigsOnStart()
            is UiEvent.LabeledEvent -> {
                // The label is used as a URL. A null or invalid label only closes the popup.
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
                // This runs in every case, so the popup closes whether or not a link was opened.
                hidePopup()
            }

            UiEvent.ClickBack -> navigate(NavigationCommand.Back)
            // All four events open the same premium benefits sheet.
            UiEvent.OpenSheet, UiEvent.GetPremiumRequested, UiEvent.OnGetFullAppClick, UiEvent.ClickAdvertBanner ->
                setState { it.copy(premiumBenefitsSheetVisibility = true) }
            UiEvent.ClickRemoveAds -> setState { it.copy(advertSheetVisibility = true) }
            UiEvent.OnPremiumBenefitsSheetClose -> hideBottomSheet()
            UiEvent.OnAdvertSheetClose -> setState { it.copy(advertSheetVisibility = false) }
            // Both sheets close, and premium is read again from billing. Picking a plan does not
            // set isPremium by itself.
            UiEvent.OnPremiumBenefitsSheetSelectPLanClick, UiEvent.OnAdvertSheetSelectPLanClick -> {
                setState { it.copy(premiumBenefitsSheetVisibility = false, advertSheetVisibility = false) }
                refreshSubscription()
            }
            UiEvent.RefreshSubscription -> refreshSubscription()
            UiEvent.RevokeVpnPermission -> resetPermission()
            // Both events are accepted but change nothing.
            UiEvent.OpenCancelSubscriptionRequested, UiEvent.CloseCancelSubscriptionRequested -> Unit
            UiEvent.ProcessingRateAppSheetRequested -> setState { it.copy(rateAppSheetVisibility = true) }
            UiEvent.ShowAskPermission -> setState { it.copy(isAskPermissionVisible = true) }
            UiEvent.AskPermissionSkip -> setState { it.copy(isAskPermissionVisible = false) }
            UiEvent.AskPermissionTurnOn -> setState {
                it.copy(isAskPermissionVisible = false, notificationPermissionAsking = true)
            }
            UiEvent.HideAskNotificationPermission -> setState { it.copy(notificationPermissionAsking = false) }
            UiEvent.Close -> dismissAll()
            UiEvent.ClickPrivacyPolicy -> openPrivacyPolicy()
            is UiEvent.LoadBanner -> showAdvertisement(event.viewGroup, event.height, event.width)
            UiEvent.ReloadInterstitial -> reloadInterstitial()
            UiEvent.BannerClosed -> setState { it.copy(bannerStatus = BannerStatus.Disabled) }
            // This releases the ad feature but leaves bannerStatus unchanged.
            UiEvent.StopLoadingBanner -> advertisementFeature.release()
        }
    }

    /**
     * There are three gates. The feature must be enabled, the state must be Disconnected or
     * DisconnectedChangeServer, and shouldShowInterstitial must agree for the given country. Only
     * then is the ad shown inside AdvertOverlay.whileShowing. The return value is what
     * showInterstitial reports.
     */
    private suspend fun showInterstitial(forceShow: Boolean): Boolean {
        if (!advertisementFeature.isInterstitialEnabled()) return false
        val status = storedState.value.data.connectionState
        if (status != ConnectionState.Disconnected && status != ConnectionState.DisconnectedChangeServer) return false
        // A missing geolocation passes a null country code to the decision.
        val geolocation = geolocationFeature.observeGeolocation().first()
        val show = advertisementFeature.shouldShowInterstitial(forceShow, geolocation?.countryCode)
        AppLog.log("HomeViewModel: showInterstitial -> Do we need to show interstitial? = $show")
        if (!show) return false
        AppLog.log("HomeViewModel: showInterstitial -> start show interstitial")
        val result = AdvertOverlay.whileShowing { advertisementFeature.showInterstitial() }
        AppLog.log("HomeViewModel: showInterstitial -> end show interstitial")
        return result
    }

    private suspend fun cancelConnection() {
        vpnFeature.execute(VpnCommand.Cancel)
    }

    /**
     * This needs both a raw status and a server, and returns early without either. Connected gives
     * Reconnect, Disconnected or Idle gives a fresh Connect, and Connecting gives Cancel.
     * Disconnecting and ChangingServer give no command.
     */
    private suspend fun reconnect() {
        val connectionInfo = storedState.value.data.connectionInfo
        val protocol = vpnProtocolFeature.getProtocol()
        val status = connectionInfo.status ?: return
        val server = connectionInfo.server?.toVpnServer() ?: return
        val command = when (status) {
            is VpnConnectionStatus.Connected -> VpnCommand.Reconnect(server, protocol)
            is VpnConnectionStatus.Disconnected, is VpnConnectionStatus.Idle -> VpnCommand.Connect(false, server, protocol, delay = 0L)
            is VpnConnectionStatus.Connecting -> VpnCommand.Cancel
            is VpnConnectionStatus.Disconnecting, is VpnConnectionStatus.ChangingServer -> null
        } ?: return
        // A failing command is posted as an error, so the reconnect collector keeps running.
        runCatching {
            vpnFeature.execute(command)
        }.onFailure { postError(it) }
    }

    private suspend fun connect() {
        // The forced ad is shown before the state is read. It only appears when the state gate in
        // showInterstitial allows it. The server used is therefore the one selected after the ad
        // closes.
        showInterstitial(true)
        val connectionInfo = storedState.value.data.connectionInfo
        val protocol = vpnProtocolFeature.getProtocol()
        val server = connectionInfo.server?.toVpnServer() ?: return
        val command = VpnCommand.Connect(false, server, protocol, delay = 0L)
        // As in reconnect, a failure is posted and does not end the connect collector.
        runCatching {
            vpnFeature.execute(command)
        }.onFailure { postError(it) }
    }

    private suspend fun disconnect() {
        // There is no runCatching here. A failure goes to the caller: in the init collectors, that
        // is their catch.
        vpnFeature.execute(VpnCommand.Disconnect)
    }

    /**
     * Either missing config clears isAppHealthy. The global config is only checked once the
     * VPN config exists.
     */
    private fun checkVpnConfigsOnStart() {
        launchOn(Dispatchers.IO) {
            // Only the current value is checked; a later config does not reset isAppHealthy.
            val config = vpnConfigFeature.config.first()
            if (config == null) {
                AppLog.log("HomeViewModel: App Doesn't have Vpn Configs -> Relaunch")
                setState { it.copy(isAppHealthy = false) }
                return@launchOn
            }
            val globalConfig = vpnGlobalConfigFeature.observeGlobalConfig().first()
            if (globalConfig == null) {
                AppLog.log("HomeViewModel: App Doesn't have Vpn Configs -> Relaunch")
                setState { it.copy(isAppHealthy = false) }
            }
        }
    }

    /**
     * This closes both kinds of dialog together: the generic one and the reconnect one.
     */
    private fun clearDialog() {
        setState { it.copy(dialog = null, isReconnectDialogVisible = false) }
    }

    /**
     * This is the only place StartChangingServer is set. The UI change-server events and
     * provideSelectedServer both come here, so every switch waits for permission through
     * changeServerRequests.
     */
    fun changeServer() {
        intent {
            reduce {
                it.copy(connectionEvent = ConnectionAction.StartChangingServer)
            }
        }
    }

    /**
     * switchServer uses the server already stored in connectionInfo, which provideSelectedServer
     * updated before changeServer ran.
     */
    private suspend fun switchServer() {
        val connectionInfo = storedState.value.data.connectionInfo
        val protocol = vpnProtocolFeature.getProtocol()
        val server = connectionInfo.server?.toVpnServer() ?: return
        vpnFeature.execute(VpnCommand.ChangeServer(server, protocol, 0L))
    }

    /**
     * Any open dialog is cleared first, so the reconnect dialog is the only one shown.
     */
    private fun showReconnectDialog() {
        clearDialog()
        launchOn(Dispatchers.IO) {
            setState { it.copy(isReconnectDialogVisible = true) }
        }
    }

    /**
     * The result pairs an update type with a URL. For example, (FORCE_UPDATE, url) stores
     * AppUpdate(url, true), and (UPDATE, url) stores AppUpdate(url, false).
     */
    private fun checkAppUpdate() {
        launchOn(Dispatchers.IO) {
            val result = appUpdateFeature.checkUpdate()
            // Any other update type returns early and leaves appUpdate unchanged.
            if (result.first != UpdateType.UPDATE && result.first != UpdateType.FORCE_UPDATE) {
                return@launchOn
            }
            val url = result.second
            val force = result.first == UpdateType.FORCE_UPDATE
            setState { it.copy(appUpdate = AppUpdate(url, force)) }
        }
    }

    /**
     * This stores the pending action that the collectors in init match on.
     */
    fun setConnectionEvent(event: ConnectionAction) {
        reduce {
            it.copy(connectionEvent = event)
        }
    }

    /**
     * Empty matches no collector, so clearing cancels any action that has not run yet.
     */
    fun clearConnectionEvent() {
        reduce { item ->
            item.copy(connectionEvent = ConnectionAction.Empty)
        }
    }

    /**
     * Declining also resets the recorded connection time to 0.
     */
    private fun closeFeedback() {
        launchOn(Dispatchers.IO) {
            feedbackFeature.decline()
            feedbackFeature.setConnectionTime(0L)
            hideRateDialog()
        }
    }

    fun hideRateDialog() {
        intent {
            reduce {
                it.copy(rateAppSheetVisibility = false)
            }
        }
    }

    /**
     * Each ConnectionState maps to one action. For example, a tap while Connecting becomes
     * StartCanceling. A tap while Disconnecting becomes Empty, which runs nothing beyond closing
     * the dialogs.
     */
    private fun connectOrDisconnect() {
        clearDialog()
        val action = when (storedState.value.data.connectionState) {
            ConnectionState.Connected -> ConnectionAction.StartDisconnection
            ConnectionState.Connecting -> ConnectionAction.StartCanceling
            ConnectionState.Disconnected -> ConnectionAction.StartConnection
            ConnectionState.Disconnecting -> ConnectionAction.Empty
            ConnectionState.DisconnectedChangeServer -> ConnectionAction.PauseChangingServer
        }
        // A connect waits for the VPN permission: the screen asks for it, and the grant lets the
        // pending action run.
        if (action == ConnectionAction.StartConnection || action == ConnectionAction.PauseChangingServer) {
            if (!storedState.value.data.permissionIsGranted) setState { it.copy(askedVpnPermission = true) }
        }
        setConnectionEvent(action)
    }

    private fun openPrivacyPolicy() {
        // The URL comes from the state's domain data. A null or blank value makes the tap do
        // nothing.
        val url = storedState.value.data.domain.url
        if (!url.isNullOrBlank()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = url.toUri()
            navigate(NavigationCommand.OpenIntent(intent))
        }
    }

    /**
     * Servers load for the first known country. They load with null when no geolocation is
     * available yet.
     */
    private fun loadServers() {
        launchOn(Dispatchers.IO) {
            val geolocation = geolocationFeature.observeGeolocation().first()
            serverFeature.loadServers(geolocation?.countryCode)
        }
    }

    private fun hideBottomSheet() {
        // This hides only the premium benefits sheet; the advert sheet has its own flag.
        setState { it.copy(premiumBenefitsSheetVisibility = false) }
    }

    private fun hidePopup() {
        setState { it.copy(popup = null) }
    }

    /**
     * This runs on Main because showBanner gets a view container.
     */
    private fun showAdvertisement(
        container: ViewGroup,
        heightInDp: Int,
        deviceWidthInDp: Int
    ) {
        // The banner status stays Default until the first banner event arrives. One
        // bannerEvents collector serves every later call.
        launchOn(Dispatchers.Main) {
            setState { it.copy(bannerStatus = BannerStatus.Default) }
            if (bannerEvents == null) {
                bannerEvents = advertisementFeature.bannerEvents()
                    .onEach(::onBannerEvent)
                    .launchIn(viewModelScope)
            }
            advertisementFeature.showBanner(container, heightInDp, deviceWidthInDp)
        }
    }

    /**
     * The job stays null until the first banner request. After that it lets showAdvertisement skip
     * starting a second collector.
     */
    private var bannerEvents: kotlinx.coroutines.Job? = null

    private fun openPlayStore() {
        // appUpdate is set only by checkAppUpdate, so without an update the fallback URL is used.
        val intent = Intent(Intent.ACTION_VIEW)
        // The update check's URL, else the store page.
        intent.data = (storedState.value.data.appUpdate?.url ?: storedState.value.data.urlToShare).toUri()
        navigate(NavigationCommand.OpenIntent(intent))
    }

    private fun goToMenu() {
        navigate(
            NavigationCommand.Route(route = "menu_screen_route")
        )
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

    /**
     * This closes only the popup and the premium sheet. Dialogs and other sheets keep their state.
     */
    private fun dismissAll() {
        hidePopup()
        hideBottomSheet()
    }

    /**
     * A denial removes the permission, drops the pending action so it never runs later, and opens
     * the permission screen.
     */
    private fun setConnectPermission(value: Boolean) {
        // The request is answered before the grant, so the grant alone lets the pending action run.
        setState { it.copy(askedVpnPermission = false) }
        if (value) onPermissionGranted() else resetPermission()
        if (!value) {
            clearConnectionEvent()
            navigate(
                NavigationCommand.Route(route = "connect_permission_screen_route")
            )
        }
    }

    /**
     * This is the flag that connectRequests, changeServerRequests and the PauseChangingServer
     * collector all require.
     */
    fun onPermissionGranted() {
        reduce {
            it.copy(permissionIsGranted = true)
        }
    }

    /**
     * askedVpnPermission is reset too, so a later connect asks for the permission again.
     */
    fun resetPermission() {
        reduce {
            it.copy(permissionIsGranted = false, askedVpnPermission = false)
        }
    }

    private fun refreshSubscription() {
        launchOn(Dispatchers.IO) {
            // Premium is whatever billing reports at this moment. A later change shows only after
            // another refresh.
            val paid = billingClient.isPaid()
            setState { it.copy(isPremium = paid) }
        }
    }

    /**
     * This marks feedback as accepted, resets the connection time, and opens the feedback URL in
     * the web view route.
     */
    private fun openProfile() {
        launchOn(Dispatchers.IO) {
            feedbackFeature.accept()
            feedbackFeature.setConnectionTime(0L)
            val url = feedbackFeature.feedbackUrl()
            navigate(NavigationCommand.Route(WebViewRoute.create(url)))
        }
    }

    private fun checkFeedback() {
        launchOn(Dispatchers.IO) {
            // The status comes from the VPN feature, not from stored state. This matters when the
            // state has not been updated yet, as in the status collector.
            val connected = vpnFeature.observeStatus().first() is VpnConnectionStatus.Connected
            if (!feedbackFeature.shouldAskFeedback(connected)) {
                return@launchOn
            }
            // The sheet only opens here. Closing it goes through closeFeedback or hideRateDialog.
            setState { it.copy(rateAppSheetVisibility = true) }
        }
    }

    private suspend fun checkVpnTimeout(autoConnectEnabled: Boolean) {
        delay(1000L)
        // If no status has arrived yet, the status is null and auto-connect is skipped. A raw Idle
        // status is skipped too, even though Idle shows as Disconnected.
        val status = storedState.value.data.connectionInfo.status
        if (autoConnectEnabled && status is VpnConnectionStatus.Disconnected) {
            connectOrDisconnect()
        }
    }

    fun provideConnectionConfig(connectionConfig: VpnConnectionConfig) {
        this.connectionConfig = connectionConfig
    }

    private suspend fun provideConnectionStatus(status: VpnConnectionStatus) {
        if (status is VpnConnectionStatus.Connected) {
            // The time is recorded on every Connected status. The feedback paths reset it to 0.
            feedbackFeature.setConnectionTime(System.currentTimeMillis())
        }
        // The previous state is read before setState so that the two transitions below can be
        // detected.
        val previousState = storedState.value.data.connectionState
        val newState = when (status) {
            is VpnConnectionStatus.Connected -> ConnectionState.Connected
            is VpnConnectionStatus.Connecting -> ConnectionState.Connecting
            is VpnConnectionStatus.Disconnected, is VpnConnectionStatus.Idle -> ConnectionState.Disconnected
            is VpnConnectionStatus.Disconnecting -> ConnectionState.Disconnecting
            is VpnConnectionStatus.ChangingServer -> ConnectionState.DisconnectedChangeServer
        }
        setState {
            it.copy(
                connectionState = newState,
                connectionInfo = it.connectionInfo.copy(status = status)
            )
        }
        // For example, Disconnecting followed by Disconnected shows an interstitial that is not
        // forced, after the user has disconnected.
        if (previousState == ConnectionState.Disconnecting && newState == ConnectionState.Disconnected) {
            AppLog.log("HomeViewModel: provideConnectionStatus -> Disconnecting / Disconnected")
            showInterstitial(false)
            return
        }
        // Only a change from Connecting to DisconnectedChangeServer goes on to connect; every
        // other change stops here.
        if (previousState != ConnectionState.Connecting || newState != ConnectionState.DisconnectedChangeServer) {
            return
        }
        AppLog.log("HomeViewModel: provideConnectionStatus -> DisconnectedChangeServer")
        // The state is already DisconnectedChangeServer, so the forced interstitial inside connect
        // passes the state gate in showInterstitial: it is the one shown.
        connect()
    }

    fun provideSelectedServer(server: Server) {
        // This is read before reduce. On the first emission it is null, so the initial selection
        // never triggers a server change.
        val previous = storedState.value.data.connectionInfo.server
        val serverUi = server.toServerUI()
        reduce {
            // The server is stored twice: as UI data and raw inside connectionInfo. A server
            // without a city is located by its country.
            it.copy(
                selectedServer = serverUi,
                connectionCity = server.city ?: serverUi?.name.orEmpty(),
                connectionInfo = it.connectionInfo.copy(server = server)
            )
        }
        // A server picked while connected is used at once; otherwise the next connect uses it.
        val isConnected = storedState.value.data.connectionState == ConnectionState.Connected
        if (previous != null && previous != server && isConnected) changeServer()
    }

    fun provideGeoInfo(geoInfo: Geolocation) {
        reduce {
            // Shows the country's name, or its code when the name is blank.
            val locationName = geoInfo.countryName?.takeUnless { name -> name.isBlank() } ?: geoInfo.country.orEmpty()
            // The flag name is built from the country code. For example, "DE" becomes "flag_de",
            // and a null code gives "flag_".
            val flag = "flag_" + geoInfo.countryCode.orEmpty().lowercase(Locale.ROOT)
            it.copy(
                geo = FlagInfo(locationName, flag),
                connectionInfo = it.connectionInfo.copy(geolocation = geoInfo)
            )
        }
    }

    fun provideProtocol(protocol: VpnProtocol) {
        reduce {
            it.copy(protocol = protocol.name)
        }
    }

    /**
     * This waits one second before it asks the feature to load the next interstitial.
     */
    private fun reloadInterstitial() {
        launchOn(Dispatchers.IO) {
            AppLog.log("HomeViewModel: reloadInterstitial -> start delay")
            delay(1000L)
            AppLog.log("HomeViewModel: reloadInterstitial -> start load advert")
            advertisementFeature.loadInterstitial()
            AppLog.log("HomeViewModel: reloadInterstitial -> end load advert")
        }
    }

    private fun shareGeolocation() {
        launchOn(Dispatchers.IO) {
            val geolocation = geolocationFeature.observeGeolocation().first()
            // Only the country code is shared, and nothing happens when it is unknown.
            geolocation?.countryCode?.let {
                shareFeature.share(it)
            }
        }
    }

    /**
     * A loaded banner shows over the stub; any other event leaves the stub.
     */
    private fun onBannerEvent(event: AdNetworkEvent) {
        // Only Loaded gives Success. Every other AdNetworkEvent is stored as Error.
        val status = if (event is AdNetworkEvent.Loaded) BannerStatus.Success else BannerStatus.Error
        setState { it.copy(bannerStatus = status) }
    }

}
