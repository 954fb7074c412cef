package app.update.payload

import kotlinx.serialization.Serializable

/**
 * The telegraph envelope: Base64 IV and Base64 AES data.
 */
@Serializable
data class EncryptedEnvelope(val iv: String? = null, val data: String? = null)
