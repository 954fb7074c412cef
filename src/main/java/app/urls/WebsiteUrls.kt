/*
 * Builds site addresses from a country code. Each getter lowercases the code and gives fixed
 * addresses on other hosts for some codes, such as "ru". Otherwise most getters put the code into
 * a path on the main host. The two private addresses are filled once, when the object is first
 * used.
 */
package app.urls

import java.util.Locale

object WebsiteUrls {
    private val orderUrl: String = formatUrl("https://main-site.example/%s/order")
    private val cabinetUrl: String = formatUrl("https://main-site.example/%s/cabinet/")

    /**
     * Puts the default locale's language into the single %s, so "en" gives .../en/order; later
     * locale changes are not picked up.
     */
    private fun formatUrl(url: String) =
        String.format(
            Locale.getDefault(),
            url,
            Locale.getDefault().language,
        )

    fun getDownloadUrl(isoCode: String): String =
        when {
            // Lowercasing with Locale.ROOT makes "SA" and "sa" take the same branch whatever the
            // device locale.
            isoCode.lowercase(Locale.ROOT) == "sa" ->
                "https://regional-site.example/download/"

            isoCode.lowercase(Locale.ROOT) == "ru" ->
                "https://mirror-site.example/download/"

            else ->
                "https://main-site.example/${isoCode.lowercase(Locale.ROOT)}/download"
        }

    fun getContactUrl(isoCode: String): String =
        when {
            isoCode.lowercase(Locale.ROOT) == "sa" ->
                "https://regional-site.example/contact-us/"

            isoCode.lowercase(Locale.ROOT) == "ru" ->
                "https://mirror-site.example/contact-us/"

            else ->
                "https://main-site.example/${isoCode.lowercase(Locale.ROOT)}/contact-us/"
        }

    /**
     * The code is not put into the path here, so every code other than "ru" gets the same address.
     */
    fun getLiteVpnPolicyUrl(isoCode: String): String =
        when {
            isoCode.lowercase(Locale.ROOT) == "ru" ->
                "https://mirror-site.example/lite-vpn-policy/"

            else ->
                "https://main-site.example/lite-vpn-policy/"
        }

    fun getTermsUrl(isoCode: String): String =
        when {
            isoCode.lowercase(Locale.ROOT) == "sa" ->
                "https://regional-site.example/terms/"

            isoCode.lowercase(Locale.ROOT) == "ru" ->
                "https://mirror-site.example/terms/"

            else ->
                "https://main-site.example/${isoCode.lowercase(Locale.ROOT)}/terms/"
        }
}
