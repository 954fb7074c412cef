package app.update.model

import kotlinx.serialization.Serializable

/**
 * The telegraph's answer: the API, geolocation and CDN base URLs; a missing one keeps the current.
 */
@Serializable
data class DomainInfo(
    val apiUrl: String? = null,
    val gapiUrl: String? = null,
    val cdnUrl: String? = null,
)
