/*
 * Holds one immutable snapshot of the screen's UI state: connection status and details, the server
 * list and chosen server, permission and account flags, and visibility flags for sheets, dialogs
 * and popups.
 */
package app.screen

import androidx.compose.runtime.Stable
import vs.ImmutableLists
import vs.ServerList

/**
 * Default parameters are evaluated in order, so selectedServer defaults to the first entry of
 * whatever servers was passed, or null when that list is empty. copy(servers = …) keeps the old
 * selectedServer, because copy's defaults are the current values.
 */
@Stable
data class State(
    val connectionEvent: ConnectionAction = ConnectionAction.Empty,
    val connectionState: ConnectionState = ConnectionState.Disconnected,
    val geo: FlagInfo? = null,
    val connectionCity: String = "",
    val protocol: String = "",
    val servers: ServerList = ImmutableLists.empty(),
    val selectedServer: HomeState? = servers.firstOrNull(),
    val askedVpnPermission: Boolean = false,
    val permissionIsGranted: Boolean = false,
    val menuDrawerVisible: Boolean = false,
    val rateAppSheetVisibility: Boolean = false,
    val notificationPermissionAsking: Boolean = true,
    val urlToShare: String = "https://play.google.com/store/apps/details?id=com.example.app",
    val popup: Popup? = null,
    val isLoggedIn: Boolean = true,
    val isPremium: Boolean = false,
    val domain: Domain = Domain(),
    val premiumBenefitsSheetVisibility: Boolean = false,
    val advertSheetVisibility: Boolean = false,
    val isAppHealthy: Boolean = true,
    val appUpdate: AppUpdate? = null,
    val bannerStatus: BannerStatus = BannerStatus.Default,
    val connectionInfo: ConnectionInfo = ConnectionInfo(),
    val dialog: Popup? = null,
    val isReconnectDialogVisible: Boolean = false,
    val isAskPermissionVisible: Boolean = false,
)
