// Stand-in for the VPN engine library's models (a device-level tunnel library outside this project).
package vpn.model

/** The tunnel's state, as the engine reports it. */
sealed class VpnConnectionStatus {
    object Idle : VpnConnectionStatus()
    object Connecting : VpnConnectionStatus()
    object Connected : VpnConnectionStatus()
    object Disconnecting : VpnConnectionStatus()
    object Disconnected : VpnConnectionStatus()
    object ChangingServer : VpnConnectionStatus()
}

/** The protocols the engine speaks. */
enum class LabeledValue { X_RAY, IKEV2, OPEN_VPN_UDP, OPEN_VPN_TCP, PLANET_X_UDP, PLANET_X_TCP }

typealias VpnProtocol = LabeledValue

enum class VpnType { Vpnly, Mars, Astro, Planet, Lite, NetProxy }

/** A server the engine can connect to: the pool the config is asked for and, if known, its node. */
data class VpnServer(val id: String, val poolId: String, val nodeId: Long? = null)

sealed class VpnCommand {
    data class Connect(val isAuto: Boolean, val server: VpnServer, val protocol: VpnProtocol, val delay: Long) : VpnCommand()
    data class Reconnect(val server: VpnServer, val protocol: VpnProtocol) : VpnCommand()
    data class ChangeServer(val server: VpnServer, val protocol: VpnProtocol, val delay: Long) : VpnCommand()
    object Disconnect : VpnCommand()
    object Cancel : VpnCommand()
}

/** The configuration of the last established connection: the server, the protocol and the fetched server config. */
data class VpnConnectionConfig(val server: VpnServer, val protocol: VpnProtocol, val serverConfig: Any)

data class ProtocolSettings(val enumeration: List<LabeledValue>, val protocol: LabeledValue)

data class GeolocationSettings(val name: String, val free: ProtocolSettings, val premium: ProtocolSettings)

data class VpnConfiguration(
    val isAvailable: Boolean,
    val protocols: List<LabeledValue>,
    val defaultSettings: ProtocolSettings,
    val geolocations: List<GeolocationSettings> = emptyList(),
)

/** Who the user is, as the config requests report it. */
data class IdentityData(val countryCode: String?, val ip: String?)

data class GlobalConfigRequest(
    val name: String,
    val endpoint: String,
    val creepyParams: String,
    val versionCode: Int,
    val prefix: String,
    val statusUrl: String,
    val identityData: IdentityData?,
    val ezGeoFilter: String?,
    val excludedApps: HashSet<String>,
    val disableLogging: Boolean,
    val vpnType: VpnType,
) {
    /** The connection config address. */
    val url: String get() = endpoint + prefix

    /** The key the connection config is encrypted under. */
    val encryptionKey: String get() = creepyParams
}

/** The tunnel could not be established (no server config). */
class VpnConnectionException(message: String) : Exception(message)

/** The engine itself is not ready (no global config was set up). */
class VpnServiceException(message: String) : Exception(message)
