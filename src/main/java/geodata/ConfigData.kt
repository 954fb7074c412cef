package geodata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * The geolocation answer: where the user is and the links the backend gives for that country.
 * Callers name the ISO code three ways (country, code, countryCode).
 */
@Serializable
data class ConfigData(
    val countryCode: String? = null,
    @SerialName("country") val countryName: String? = null,
    val ip: String? = null,
    val url: String? = null,
    val contactLink: String? = null,
    @SerialName("consentKey") private val consent: String? = null,
) {
    val country: String? get() = countryCode
    val code: String? get() = countryCode

    fun consentKey(): String? = consent

    fun isUkraine(): Boolean = countryCode?.lowercase(Locale.ROOT) == "ua"
}
