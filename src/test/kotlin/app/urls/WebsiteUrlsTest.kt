/*
 * Checks that WebsiteUrls picks the site from the country code in either letter case, for example
 * a regional download site for "SA" and the main site with a "/de/" path for "DE".
 */
package app.urls

import org.junit.Assert.assertEquals
import org.junit.Test

class WebsiteUrlsTest {
    @Test
    fun regionalCountriesGetTheirOwnSites() {
        assertEquals("https://regional-site.example/download/", WebsiteUrls.getDownloadUrl("SA"))
        assertEquals("https://mirror-site.example/terms/", WebsiteUrls.getTermsUrl("ru"))
        assertEquals("https://main-site.example/de/contact-us/", WebsiteUrls.getContactUrl("DE"))
        assertEquals("https://main-site.example/lite-vpn-policy/", WebsiteUrls.getLiteVpnPolicyUrl("sa"))
    }
}
