package geodata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

/** The geolocation answer: where the user is and the links the backend gives for that country. */
@Serializable
data class ConfigData(
    val country: String? = null,
    val city: String? = null,
    val ip: String? = null,
    val url: String? = null,
    @SerialName("contact_link") val contactLink: String? = null,
    @SerialName("consent_key") private val consent: String? = null,
) {
    val code: String? get() = country
    val countryCode: String? get() = country

    fun consentKey(): String? = consent

    fun isUkraine(): Boolean = country?.lowercase(Locale.ROOT) == "ua"
}
