package oc

/** A server the screens list: its id, the pool the VPN config is asked for, and where it is. */
data class Server(
    val id: String,
    val poolId: String,
    val countryCode: String,
    val city: String? = null,
    val isPremium: Boolean = false,
)
