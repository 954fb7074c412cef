package app

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.nav.ROUTE_EXTRA
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** A rule launching MainActivity that opens the route once startup has reached home (null: stays on home). */
fun mainActivityOn(route: String?) = AndroidComposeTestRule(
    ActivityScenarioRule<MainActivity>(
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).apply {
            if (route != null) putExtra(ROUTE_EXTRA, route)
        }
    )
) { rule -> var activity: MainActivity? = null; rule.scenario.onActivity { activity = it }; activity!! }

/** Every text on screen (all windows, sheets included), in tree order. */
fun ComposeTestRule.screenTexts(): List<String> =
    onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } }

fun ComposeTestRule.hasText(text: String, substring: Boolean = false) =
    onAllNodes(androidx.compose.ui.test.hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

/**
 * Waits (wall-clock) until the condition holds, moving the test clock and the main looper's clock and letting Compose
 * settle between checks: what the view models do on other threads reaches the screen only when the test idles, which
 * waitUntil alone does not do here, and a delay on the main thread ends only when its clock moves.
 */
fun ComposeTestRule.waitUntilPosted(timeoutMillis: Long, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "Condition still not satisfied after $timeoutMillis ms" }
        Thread.sleep(50)
        mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitForIdle()
    }
}

/** The splash's looping animation never lets Compose get idle: with autoAdvance off, the test moves the clock itself. */
fun ComposeTestRule.waitUntilClockMoved(condition: () -> Boolean) = waitUntil(60_000) {
    mainClock.advanceTimeBy(500)
    condition()
}
