package app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.nav.HOME_ROUTE
import app.nav.ROUTE_EXTRA
import app.nav.SPLASH_ROUTE
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * What the launcher runs (not a test): MainActivity with the backend stand-in; the splash runs until it
 * has gone, then the route of the `launch.route` property opens. Prints the texts on screen on the way
 * and writes a PNG of the last screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchRun {
    private val route = System.getProperty("launch.route") ?: SPLASH_ROUTE

    private val compose = AndroidComposeTestRule(
        ActivityScenarioRule<MainActivity>(
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).apply {
                if (route != SPLASH_ROUTE && route != HOME_ROUTE) putExtra(ROUTE_EXTRA, route)
            }
        )
    ) { rule -> var activity: MainActivity? = null; rule.scenario.onActivity { activity = it }; activity!! }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule()).around(compose)

    @Test
    fun launch() {
        // The splash's looping animation never lets Compose idle: the clock is moved by hand until it has gone.
        compose.mainClock.autoAdvance = false
        val splash = androidx.compose.ui.test.hasTestTag("id_splash_view_root")
        compose.waitUntil(60_000) { compose.mainClock.advanceTimeBy(500); compose.onAllNodes(splash).fetchSemanticsNodes().isNotEmpty() }
        println("launch: splash: ${compose.screenTexts()}")
        compose.waitUntil(60_000) { compose.mainClock.advanceTimeBy(500); compose.onAllNodes(splash).fetchSemanticsNodes().isEmpty() }
        compose.mainClock.autoAdvance = true
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitForIdle()
        println("launch: ${if (route == SPLASH_ROUTE) "home" else route}: ${compose.screenTexts()}")
        var bitmap: Bitmap? = null
        compose.activityRule.scenario.onActivity { activity ->
            val view = activity.window.decorView
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
        val file = File(dir, route.substringBefore('/') + ".png")
        file.outputStream().use { bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("launch: screenshot ${file.absolutePath}")
    }
}
