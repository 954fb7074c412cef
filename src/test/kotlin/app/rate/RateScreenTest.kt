/*
 * Drives the rate screen in MainActivity, opened on its route, against a local BackendServer
 * started by an inline rule. One test picks answers, types a comment and sends, then reads the
 * posted JSON from the server and the rating count from the app's Koin. A second test checks the
 * too-long error path.
 */
package app.rate

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.mainActivityOn
import backend.BackendServer
import feedback2.FeedbackInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/** MainActivity opened on rate_screen_route (the launcher's route extra), sending to the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class RateScreenTest {
    private val backend = BackendServer()
    private val compose = mainActivityOn("rate_screen_route")

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            backend.start()
            backend.pointAppAt(ApplicationProvider.getApplicationContext())
        }

        override fun after() = backend.stop()
    }).around(compose)

    /**
     * Matches the editable field inside the comment item: the item carries the tag, and the text
     * field is one of its descendants.
     */
    private val comment = hasSetTextAction() and hasAnyAncestor(hasTestTag("id_rate_comment_component_item"))

    /**
     * The screen is ready once the reasons have loaded and a Connection drops entry shows.
     */
    private fun openRate() = compose.waitUntil(TIMEOUT) {
        compose.onAllNodesWithText("Connection drops").fetchSemanticsNodes().isNotEmpty()
    }

    /** The reasons show as questions; picked answers and a comment are sent and counted, the success sheet follows. */
    @Test
    fun sendsPickedAnswersAndComment() {
        openRate()
        compose.onNodeWithText("Connection drops").performClick()
        compose.onNodeWithText("Too many ads").performScrollTo().performClick()
        compose.onNode(comment).performScrollTo().performTextInput("Slow at night")
        compose.onNodeWithText("Send").performScrollTo().performClick()

        // Waiting for the success sheet's question means sending has finished, so the recorded
        // feedback can be read.
        compose.waitUntil(TIMEOUT) { compose.onAllNodesWithText("How do you like the app?").fetchSemanticsNodes().isNotEmpty() }
        val sent = backend.feedbacks.single()
        assertTrue(sent, sent.contains(""""serversId":["2","7","10"]"""))
        assertTrue(sent, sent.contains(""""text":"Slow at night""""))
        // One successful send counts as one rating.
        assertEquals(1L, GlobalContext.get().get<FeedbackInteractor>().getRatingCount())
    }

    /** A comment over 1000 characters shows the too-long error and is not sent. */
    @Test
    fun showsTooLongError() {
        openRate()
        compose.onNode(comment).performScrollTo().performTextInput("x".repeat(1001))
        compose.onNodeWithText("Send").performScrollTo().performClick()

        compose.waitUntil(TIMEOUT) { compose.onAllNodesWithText("The text is too long").fetchSemanticsNodes().isNotEmpty() }
        // Checked after the error shows, so no send happened.
        assertEquals(0, backend.feedbacks.size)
    }

    private companion object {
        const val TIMEOUT = 60_000L
    }
}
