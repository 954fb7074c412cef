package app.main

import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.performClick
import app.BackendRule
import app.mainActivityOn
import backend.BackendServer
import org.junit.Rule
import org.junit.rules.RuleChain
import org.robolectric.annotation.Config

/**
 * MainActivity on the backend stand-in, opened on menu_screen_route once startup has reached home, on a phone-sized
 * screen: on Robolectric's default 470dp the rate button, drawn over the list's bottom, covers the About entry.
 */
@Config(qualifiers = "w411dp-h891dp")
abstract class MenuTestBase {
    protected val backend = BackendServer()
    protected val compose = mainActivityOn("menu_screen_route")

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule(backend)).around(compose)

    protected val menuItems get() = compose.onAllNodesWithTag("id_drawer_menu_item")

    protected fun waitForTag(tag: String) = compose.waitUntil(TIMEOUT) {
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    protected fun back() = compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    protected fun waitForMenu() = compose.waitUntil(TIMEOUT) { menuItems.fetchSemanticsNodes().size == 5 }

    /** Menu entries in Screen.screens' order: Settings, FAQ, Rate, Share, About. */
    protected fun openMenuEntry(index: Int) {
        waitForMenu()
        menuItems[index].performClick()
    }

    protected companion object {
        const val TIMEOUT = 60_000L
    }
}
