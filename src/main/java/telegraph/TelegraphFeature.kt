package telegraph

import kotlinx.serialization.Serializable

typealias TelegraphFeature = app.feature.TelegraphFeature

/** The current domains the telegraph host names; a missing one keeps the app's current value. */
@Serializable
data class TelegraphInfo(val apiUrl: String? = null, val gapiUrl: String? = null, val cdnUrl: String? = null)
