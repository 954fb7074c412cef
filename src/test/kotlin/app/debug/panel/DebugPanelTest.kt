/*
 * Drives the debug panel UI inside MainActivity, with the backend rule wrapped around the activity
 * rule, then checks the effects through Koin or the file system. The first test turns telegraph
 * links off, replaces the API field and applies, then waits until the activity finishes. The
 * second checks that Clear Cache removes a file written into the cache directory.
 */
package app.debug.panel

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.BackendRule
import app.MainActivity
import app.mainActivityOn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import urlconfig.TelegraphLinksParamsProvider
import urlconfig.UrlProvider
import java.io.File
import java.time.Duration

/** MainActivity opened on the debug panel's route (by name, as the launcher does) once startup has reached home. */
@RunWith(RobolectricTestRunner::class)
class DebugPanelTest {
    private val rule = mainActivityOn("debug_panel_route")

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule()).around(rule)

    private fun open(): MainActivity {
        // The panel is ready once an Apply label exists; the 60-second limit covers startup
        // reaching home before the route opens.
        rule.waitUntil(60_000) { rule.onAllNodesWithText("Apply").fetchSemanticsNodes().isNotEmpty() }
        return rule.activity
    }

    @Test
    fun appliedApiDomainIsWhatTheProviderReadsOnTheNextStart() {
        val activity = open()
        // Telegraph links start on; turning them off makes the API field editable.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        // Index 0 relies on the API domain being the first editable field on the panel.
        rule.onAllNodes(hasSetTextAction())[0].performScrollTo().performTextReplacement("http://api.test.invalid/")
        rule.onNodeWithText("Apply").performScrollTo().performClick()
        // Each poll advances the main looper by 200 ms so the work posted after Apply can run;
        // applying ends by finishing the activity.
        rule.waitUntil(30_000) {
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
