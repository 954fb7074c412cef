/*
 * Opens MainActivity with ROUTE_EXTRA set to TECH_SCREEN_ROUTE and checks the tech screen's
 * controls by their texts. Taps on four of them are then matched against the "App" log tag.
 * ShadowLog is cleared first, and only messages starting with "Tech screen" are compared, in the
 * order the taps were made, so other logging from startup doesn't count.
 */
package app.tech

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.BackendRule
import app.MainActivity
import app.nav.ROUTE_EXTRA
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.rules.RuleChain
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import ui.tech.TECH_SCREEN_ROUTE

/** The tech route, opened by name from MainActivity once startup has reached home (on the backend stand-in). */
@RunWith(RobolectricTestRunner::class)
class TechScreenTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule()).around(compose)

    @Test
    fun showsEveryControlAndATapReachesItsAction() {
        ActivityScenario.launch<MainActivity>(
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra(ROUTE_EXTRA, TECH_SCREEN_ROUTE)
        )
        // Molecule is the only text waited for; once it shows, the rest are asserted without
        // further waits.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Molecule").fetchSemanticsNodes().isNotEmpty() }

        val buttons = listOf("Green", "Red", "Grey", "White", "GreenStroke", "RedStroke", "Text", "Social").map { "$it Button" }
        (listOf("Molecule", "Components", "Dropdown", "Item Name", "Market Name") + buttons).forEach {
            compose.onNodeWithText(it).assertExists()
        }
        // Each of these texts is on exactly two nodes, so onNodeWithText would fail for them; they
        // are counted instead.
        mapOf("Toggle" to 2, "Name Country" to 2, "Custom Menu Button" to 2).forEach { (text, count) ->
            assertEquals(text, count, compose.onAllNodesWithText(text).fetchSemanticsNodes().size)
        }

        // Clearing here drops everything logged during startup and the checks above.
        ShadowLog.clear()
        listOf("Green Button", "Item Name", "Market Name").forEach { compose.onNodeWithText(it).performScrollTo().performClick() }
        // Index 1 picks the second of the two Custom Menu Button nodes.
        compose.onAllNodesWithText("Custom Menu Button")[1].performScrollTo().performClick()
        // Lets pending work settle before the log is read.
        compose.waitForIdle()
        assertEquals(
            listOf("Green Button", "Item Name", "Market Name", "Custom Menu Button").map { "Tech screen: $it" },
            ShadowLog.getLogsForTag("App").map { it.msg }.filter { it.startsWith("Tech screen") }
        )
    }
}
