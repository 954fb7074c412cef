package app.network

import kotlinx.serialization.Serializable

/**
 * An answer whose body is an encrypted payload, Base64 encoded.
 */
@Serializable
data class BasePayloadResponse(val body: String? = null)
