package app.main

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.MainActivity
import backend.BackendServer
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain

/** MainActivity past the splash on the backend stand-in; the menu is opened from home's toolbar. */
abstract class MenuTestBase {
    protected val backend = BackendServer()
    protected val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            backend.start()
            backend.pointAppAt(ApplicationProvider.getApplicationContext())
        }

        override fun after() = backend.stop()
    }).around(compose)

    protected val menuItems get() = compose.onAllNodesWithTag("id_drawer_menu_item")

    protected fun waitForTag(tag: String) = compose.waitUntil(TIMEOUT) {
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    protected fun back() = compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    protected fun waitForMenu() = compose.waitUntil(TIMEOUT) { menuItems.fetchSemanticsNodes().size == 5 }

    /** Menu entries in Screen.screens' order: Settings, FAQ, Rate, Share, About. */
    protected fun openMenuEntry(index: Int) {
        if (menuItems.fetchSemanticsNodes().isEmpty()) {
            waitForTag("id_home_view_toolbar_menu")
            compose.onNodeWithTag("id_home_view_toolbar_menu").performClick()
        }
        waitForMenu()
        menuItems[index].performClick()
    }

    protected companion object {
        const val TIMEOUT = 20_000L
    }
}
