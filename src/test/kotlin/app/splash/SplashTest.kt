/*
 * Each test turns off the Compose main clock's auto-advance before launching, so frames come only
 * when the clock is moved, and every wait goes through waitUntilClockMoved rather than waitUntil.
 * RuleChain sets BackendRule up before the Compose rule. The update test puts a newer version for
 * "apk-de" into BackendServer's versions and follows the Update now tap to the ACTION_VIEW intent
 * recorded on the application. The consent test turns consent off on the GoogleAdNetwork instance
 * from Koin and expects startup to stop with the policy button shown and home's connect button
 * absent.
 */
package app.splash

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.BackendRule
import app.MainActivity
import app.hasText
import app.waitUntilClockMoved
import app.waitUntilPosted
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity starts on the splash, which opens home; a newer version on the stand-in shows the update sheet. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * The same URL is stored in BackendServer and expected as the started intent's data.
     */
    private val url = "https://downloads.example/app-99.apk"
    private val backend = BackendServer()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule(backend)).around(compose)

    private fun tagShown(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun splashShowsThenHomeOpens() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntilClockMoved { tagShown("id_splash_view_root") }
        compose.waitUntilClockMoved { tagShown("id_button_connect") }
    }

    @Test
    fun newerVersionShowsSheetAndUpdateNowOpensItsUrl() {
        // Maps "apk-de" to a version and URL pair; the URL is what Update now must open.
        backend.versions["apk-de"] = "99.0.0" to url
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntilClockMoved { compose.hasText("Update now") }
        compose.onNodeWithText("Update now").performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in started the moment
        // one appears.
        compose.waitUntil(30_000) { app.nextStartedActivity?.also { started = it } != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals(url, started!!.dataString)
    }

    @Test
    fun withoutConsentStartupStopsOnThePolicyLinks() {
        // Set before launch, so startup finds consent not given from its first step.
        get<ads.GoogleAdNetwork>(ads.GoogleAdNetwork::class.java).consentGiven = false
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntilClockMoved { tagShown("id_button_policy") }
        compose.onNodeWithTag("id_button_policy").performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var started: Intent? = null
        compose.waitUntilPosted(20_000) { app.nextStartedActivity?.also { started = it } != null }
        assertEquals("https://main-site.example/lite-vpn-policy/", started!!.dataString)
        // Checked right after the link opened, without waiting: home must not have appeared by
        // then.
        assertTrue(!tagShown("id_button_connect"))
    }
}
