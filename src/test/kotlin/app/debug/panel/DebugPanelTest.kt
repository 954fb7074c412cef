package app.debug.panel

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import urlconfig.TelegraphLinksParamsProvider
import urlconfig.UrlProvider
import java.io.File
import java.time.Duration

/** The debug panel on its route, with the app's own Koin (MainActivity's NavHost doesn't build yet). */
@RunWith(RobolectricTestRunner::class)
class DebugPanelTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun open(): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "debug_panel_route") {
                composable("debug_panel_route") { DebugPanelScreen(navController) }
            }
        }
        rule.waitForIdle()
        return activity
    }

    @Test
    fun appliedApiDomainIsWhatTheProviderReadsOnTheNextStart() {
        val activity = open()
        // Telegraph links start on; turning them off makes the API field editable.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onAllNodes(hasSetTextAction())[0].performScrollTo().performTextReplacement("http://api.test.invalid/")
        rule.onNodeWithText("Apply").performScrollTo().performClick()
        rule.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            activity.isFinishing
        }

        val koin = GlobalContext.get()
        assertEquals("http://api.test.invalid/", koin.get<UrlProvider>().debug())
        assertFalse(koin.get<TelegraphLinksParamsProvider>().debug())
    }

    @Test
    fun clearCacheDeletesTheCacheDirectory() {
        val activity = open()
        val cached = File(activity.cacheDir, "cached").apply { writeText("x") }
        rule.onNodeWithText("Clear Cache").performScrollTo().performClick()
        rule.waitForIdle()
        assertFalse(cached.exists())
    }
}
