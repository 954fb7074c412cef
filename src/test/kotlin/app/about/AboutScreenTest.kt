/*
 * Robolectric tests of the about screen. Each test starts the BackendRule server before
 * MainActivity opens with the about route, then waits for the screen's tagged views. One test
 * checks the logo and the version text; the other checks that the privacy and terms buttons start
 * activities for the expected URLs.
 */
package app.about

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.BackendRule
import app.BuildConfig
import app.mainActivityOn
import app.waitUntilPosted
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity opened on about_screen_route once startup has reached home, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    /**
     * The route opens only after startup reaches home, so each test first waits for a tagged node.
     */
    private val compose = mainActivityOn("about_screen_route")

    /**
     * BackendRule is the outer rule, so the server runs and the app points at it before the
     * activity launches.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule()).around(compose)

    /** About shows the logo and the version from the build params. */
    @Test
    fun showsLogoAndVersion() {
        // Allows up to 60 s for startup to get past the splash and reach the about screen.
        compose.waitUntil(60_000) { compose.onAllNodesWithTag("id_about_view_iv_logo").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("id_about_view_iv_logo").assertIsDisplayed()
        compose.onNodeWithTag("id_about_view_button_tv_version_name")
            .assertTextEquals("Version ${BuildConfig.REGION} (${BuildConfig.REGION_CODE})")
    }

    /** Privacy and terms open their pages for the country the geolocation stand-in reports (DE). */
    @Test
    fun privacyAndTermsOpenTheirUrls() {
        compose.waitUntil(60_000) { compose.onAllNodesWithTag("id_about_view_button_privacy").fetchSemanticsNodes().isNotEmpty() }
        // Robolectric's shadow Application records the activities the app starts, and
        // nextStartedActivity returns and removes them one at a time.
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        for ((tag, url) in listOf(
            "id_about_view_button_privacy" to "https://main-site.example/lite-vpn-policy/",
            "id_about_view_button_terms" to "https://main-site.example/de/terms/",
        )) {
            // Scrolls to each button first, since it may sit below the visible part of the screen.
            compose.onNodeWithTag(tag).performScrollTo().performClick()
            var started: Intent? = null
            // The started intent may only arrive once the clocks move, so waitUntilPosted advances
            // them until an activity start appears and keeps it in started.
            compose.waitUntilPosted(20_000) { app.nextStartedActivity?.also { started = it } != null }
            // Compares the full data URL: the terms URL carries the reported country's path, while
            // the privacy URL does not.
            assertEquals(url, started!!.dataString)
        }
    }
}
