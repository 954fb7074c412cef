/*
 * Renders NavigationBar with a text title and a close-icon leading action, then checks that the
 * title is shown and that clicking the action's own test tag runs its lambda.
 */
package app.uikit.navigation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import nh.Colors
import nh.Drawables
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationBarTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Counts runs of the leading action's lambda. JUnit makes a new instance for each test, so it
     * starts at zero.
     */
    private var backClicks = 0

    /**
     * The fourth argument is null, and the composer and the two trailing Ints are passed by hand
     * rather than supplied by the compose plugin.
     */
    @Composable
    private fun Toolbar() = NavigationBar(
        Modifier,
        NavigationBarStyle.Text("id_toolbar_title", "Settings"),
        NavigationBarAction("id_toolbar_back", Drawables.closeIcon, Colors.navigationBarTitle) { backClicks++ },
        null,
        currentComposer,
        0,
        8
    )

    @Test
    fun showsTheTitleAndRunsTheLeadingActionUnderItsOwnTag() {
        // The empty compose rule owns no activity, so one is built and set up here.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { Toolbar() }

        compose.onNodeWithText("Settings").assertExists()
        compose.onNodeWithTag("id_toolbar_back").performClick()
        assertEquals(1, backClicks)
    }
}
