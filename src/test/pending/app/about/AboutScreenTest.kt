package app.about

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.BuildConfig
import app.main.MenuTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AboutScreenTest : MenuTestBase() {
    /** About, opened from the menu, shows the logo and version; its links open the pages for the user's country. */
    @Test
    fun showsLogoAndVersionAndOpensTheCountrysLinks() {
        openMenuEntry(4)
        waitForTag("id_about_view_iv_logo")
        compose.onNodeWithTag("id_about_view_iv_logo").assertIsDisplayed()
        compose.onNodeWithTag("id_about_view_button_tv_version_name")
            .assertTextEquals("Version ${BuildConfig.REGION} (${BuildConfig.REGION_CODE})")

        val country = backend.countryCode.lowercase()
        assertEquals("https://main-site.example/lite-vpn-policy/", opened("id_about_view_button_privacy"))
        assertEquals("https://main-site.example/$country/terms/", opened("id_about_view_button_terms"))
    }

    private fun opened(tag: String): String? {
        val application = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        compose.onNodeWithTag(tag).performClick()
        compose.waitUntil(TIMEOUT) { application.peekNextStartedActivity() != null }
        return application.nextStartedActivity.dataString
    }
}
