package app.tech

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import ui.tech.TECH_SCREEN_ROUTE
import ui.tech.TechScreen

/** The tech route, hosted in a plain activity's NavHost until MainActivity joins the build. */
@RunWith(RobolectricTestRunner::class)
class TechScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsEveryControlAndATapReachesItsAction() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = TECH_SCREEN_ROUTE) {
                composable(TECH_SCREEN_ROUTE) { TechScreen(navController) }
            }
        }

        val buttons = listOf("Green", "Red", "Grey", "White", "GreenStroke", "RedStroke", "Text", "Social").map { "$it Button" }
        (listOf("Molecule", "Components", "Dropdown", "Item Name", "Market Name") + buttons).forEach {
            compose.onNodeWithText(it).assertExists()
        }
        mapOf("Toggle" to 2, "Name Country" to 2, "Custom Menu Button" to 2).forEach { (text, count) ->
            assertEquals(text, count, compose.onAllNodesWithText(text).fetchSemanticsNodes().size)
        }

        ShadowLog.clear()
        listOf("Green Button", "Item Name", "Market Name").forEach { compose.onNodeWithText(it).performScrollTo().performClick() }
        compose.onAllNodesWithText("Custom Menu Button")[1].performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(
            listOf("Green Button", "Item Name", "Market Name", "Custom Menu Button").map { "Tech screen: $it" },
            ShadowLog.getLogsForTag("App").map { it.msg }.filter { it.startsWith("Tech screen") }
        )
    }
}
