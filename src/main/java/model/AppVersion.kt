package model

import kotlinx.serialization.Serializable

/**
 * The installed version, the newest one offered and where to get it.
 */
@Serializable
data class AppVersion(
    val version: String? = null,
    val availableVersion: String? = null,
    val url: String? = null,
)
