package model

import kotlinx.serialization.Serializable

/**
 * The VPN config envelope: Base64 IV and Base64 AES cipher text.
 */
@Serializable
data class EncryptedPayload(val iv: String? = null, val cipherText: String? = null)
