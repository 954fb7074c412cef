package app

import android.graphics.Bitmap
import android.graphics.Canvas
import app.nav.HOME_ROUTE
import app.nav.SPLASH_ROUTE
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * What the launcher runs (not a test): MainActivity with the backend stand-in; the splash runs until it
 * has gone, then the route of the `launch.route` property opens. Prints the texts on screen on the way
 * and writes a PNG of the last screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class LaunchRun {
    private val route = System.getProperty("launch.route") ?: SPLASH_ROUTE

    private val compose = mainActivityOn(route.takeUnless { it == SPLASH_ROUTE || it == HOME_ROUTE })

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule()).around(compose)

    @Test
    fun launch() {
        compose.mainClock.autoAdvance = false
        val splash = androidx.compose.ui.test.hasTestTag("id_splash_view_root")
        compose.waitUntilClockMoved { compose.onAllNodes(splash).fetchSemanticsNodes().isNotEmpty() }
        println("launch: splash: ${compose.screenTexts()}")
        compose.waitUntilClockMoved { compose.onAllNodes(splash).fetchSemanticsNodes().isEmpty() }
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
