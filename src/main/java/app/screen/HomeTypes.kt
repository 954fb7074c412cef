package app.screen

import lc.Geolocation
import oc.Server
import vpn.model.VpnConnectionStatus

/** The connection phase the home screen shows. */
enum class ConnectionState { Connected, Connecting, Disconnected, Disconnecting, DisconnectedChangeServer }

/** What the user asked for and the view model has not carried out yet. */
enum class ConnectionAction { Empty, StartConnection, StartChangingServer, StartDisconnection, PauseChangingServer, StartCanceling }

/** The location shown on home: its name and the flag drawable's name. */
data class FlagInfo(val city: String, val countryCode: String)

/** The selected server as home shows it; countryCode holds the flag drawable's name. */
data class HomeState(val name: String, val countryCode: String, val flagRes: Int, val isPremium: Boolean)

/** The last status the VPN reported, the selected server and the geolocation. */
data class ConnectionInfo(
    val status: VpnConnectionStatus? = null,
    val server: Server? = null,
    val geolocation: Geolocation? = null,
)

enum class BannerStatus { Default, Disabled, Success, Error }

/** An available update: where to get it, and whether it blocks the app. */
data class AppUpdate(val url: String?, val isImportant: Boolean)

class Popup

data class Domain(val url: String? = null)
