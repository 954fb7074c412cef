package app.about

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.BackendRule
import app.BuildConfig
import app.MainActivity
import app.nav.ROUTE_EXTRA
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MainActivity opened on about_screen_route once startup has reached home, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    private val compose = AndroidComposeTestRule(
        ActivityScenarioRule<MainActivity>(
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
                .putExtra(ROUTE_EXTRA, "about_screen_route")
        )
    ) { rule -> var activity: MainActivity? = null; rule.scenario.onActivity { activity = it }; activity!! }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule()).around(compose)

    /** About shows the logo and the version from the build params. */
    @Test
    fun showsLogoAndVersion() {
        compose.waitUntil(60_000) { compose.onAllNodesWithTag("id_about_view_iv_logo").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("id_about_view_iv_logo").assertIsDisplayed()
        compose.onNodeWithTag("id_about_view_button_tv_version_name")
            .assertTextEquals("Version ${BuildConfig.REGION} (${BuildConfig.REGION_CODE})")
    }
}
