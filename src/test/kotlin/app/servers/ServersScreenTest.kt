/*
 * Drives the server picker from home under Robolectric; RuleChain puts BackendRule outside the
 * Compose rule, so it is set up first and torn down last. The test takes the country code
 * BackendServer holds, turns it into an English country name, and opens the picker from home. It
 * then checks the categories tab, filters the server list with a query that should match nothing,
 * and then with the name's first four letters. Finally it picks that server and reads its name
 * back on home. Every tag lookup uses the unmerged tree, and every wait polls node counts for up
 * to TIMEOUT.
 */
package app.servers

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.BackendRule
import app.MainActivity
import backend.BackendServer
import java.util.Locale
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServersScreenTest {
    private val backend = BackendServer()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule(backend)).around(compose)

    /** Servers, opened from home: categories with their icons; the query filters; the pick shows on home. */
    @Test
    fun filtersPicksAndReturnsTheServerToHome() {
        // Lowercased with Locale.ROOT, so the tag built from it doesn't change with the default
        // locale; the same code names the server row's tag.
        val code = backend.countryCode.lowercase(Locale.ROOT)
        // Example: code "de" gives "Germany", and "Germ" is what the search gets later.
        val name = Locale("", code).getDisplayCountry(Locale.ENGLISH)
        ActivityScenario.launch(MainActivity::class.java)
        waitFor("id_button_select_server")
        compose.onNodeWithTag("id_button_select_server").performClick()
        waitFor("id_servers_view_search")

        compose.onNodeWithTag("id_servers_view_tab_Categories").performClick()
        for (category in listOf("Streaming", "Gaming", "Torrenting", "DoubleVpn")) {
            compose.onNodeWithTag("id_category_icon_$category", useUnmergedTree = true).assertExists()
        }
        compose.onNodeWithText("Double VPN").assertExists()

        compose.onNodeWithTag("id_servers_view_tab_Servers").performClick()
        compose.onNodeWithTag("id_servers_view_search").performTextInput("xyz")
        // "xyz" must leave no row for this country before the real query is typed.
        compose.waitUntil(TIMEOUT) { nodes("id_server_title_$code") == 0 }
        // Replacement rather than input, so "xyz" isn't left in front of the new query.
        compose.onNodeWithTag("id_servers_view_search").performTextReplacement(name.take(4))
        waitFor("id_server_title_$code")
        compose.onNodeWithTag("id_server_title_$code", useUnmergedTree = true).performClick()

        waitFor("id_home_view_info_label")
        // Compared with the full display name, not the four-letter query.
        compose.onNodeWithTag("id_home_view_info_label", useUnmergedTree = true).assertTextEquals(name)
    }

    /**
     * Counts matches without asserting, so it can be polled and zero is a valid answer.
     */
    private fun nodes(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().size

    private fun waitFor(tag: String) = compose.waitUntil(TIMEOUT) { nodes(tag) > 0 }

    private companion object {
        const val TIMEOUT = 60_000L
    }
}
