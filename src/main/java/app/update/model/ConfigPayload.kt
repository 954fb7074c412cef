package app.update.model

import kotlinx.serialization.Serializable

/**
 * The decrypted versions.json: the per-platform entry under "android".
 */
@Serializable
data class ConfigPayload<T>(val android: T? = null)
