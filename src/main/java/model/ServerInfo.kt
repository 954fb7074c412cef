package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The node the config request was answered with.
 */
@Serializable
data class ServerInfo(
    @SerialName("node_id") val nodeId: Long? = null,
    val host: String? = null,
    val protocol: String? = null,
    val config: String? = null,
)
