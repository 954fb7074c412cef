/*
 * Serializable update version info; every field defaults to null, and versionInt maps to the
 * version_int key.
 */
package app.update.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.vpnapp.feature.app.update.data.models.Version")
data class Version(
    val url: String? = null,
    val version: String? = null,
    @SerialName(value = "version_int") val versionInt: Int? = null
)
