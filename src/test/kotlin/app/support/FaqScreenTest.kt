/*
 * Exercises the FAQ screen, opened directly on its route through mainActivityOn, with BackendRule
 * set up ahead of it. One test expands an answer and taps a link inside its text at a character
 * position taken from the text layout. Another follows the all-instructions and Telegram buttons
 * to their VIEW intents. The third walks the contact form through three refusals before a ticket
 * reaches BackendServer's tickets. Opened links are read from the intents Robolectric records on
 * the application, and form fields are found by position among nodes that accept text.
 */
package app.support

import android.app.Application
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.BackendRule
import app.mainActivityOn
import app.hasText
import app.waitUntilPosted
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The FAQ screen from MainActivity (opened on its route), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FaqScreenTest {
    private val backend = BackendServer()
    /**
     * The rule from mainActivityOn is what RuleChain wraps inside BackendRule.
     */
    private val compose = mainActivityOn("faq_screen_route")

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule(backend)).around(compose)

    /**
     * One message serves both the app's own address check and the address the backend refuses, so
     * the form test waits for it twice.
     */
    private val invalidEmail = "Enter a valid e-mail address"

    private fun openFaq() = compose.waitUntil(30_000) { compose.hasText("Contact us") }

    /**
     * Fields are picked by order among editable nodes; the form test fills 0, 1 and 2 with a name,
     * an address and a message.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    private fun send() {
        // The button takes one click per 500 ms (wall clock).
        Thread.sleep(600)
        compose.onNodeWithText("Send").performScrollTo().performClick()
    }

    @Test
    fun answerExpandsAndItsLinkOpens() {
        openFaq()
        compose.onNodeWithText("How do I contact support?").performScrollTo().performClick()
        // The answer starts with a URL that holds an e-mail address.
        val answer = compose.onNodeWithTag("id_faq_item_answer", useUnmergedTree = true).performScrollTo()
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult fills the list with the answer's text layout, which gives character
        // boxes in the text's own coordinates.
        answer.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val link = layouts.first().getBoundingBox(10).center // a character of the URL, inside the start padding
        // The layout's coordinates start at the text, not the node, so 16 dp is added to move the
        // tap past the start padding onto the character.
        answer.performTouchInput { click(link + Offset(16.dp.toPx(), 0f)) }
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var started: Intent? = null
        // Each recorded intent is handed out once; the first one caught here must be the link's.
        compose.waitUntil(30_000) { app.nextStartedActivity?.also { started = it } != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("https://support.vpnapp.test/contact-us/?mail=support@vpnapp.test", started!!.dataString)
    }

    /** All instructions opens the contact page for the stand-in's country; the geolocation also brings the social buttons. */
    @Test
    fun allInstructionsAndSocialButtonsOpenTheirPages() {
        openFaq()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // Buttons are handled in order, and each waits for its own intent, so one button's intent
        // can't be read as the next one's.
        for ((tag, url) in listOf(
            "id_faq_all_instructions_button" to "https://main-site.example/de/contact-us/",
            "id_faq_telegram_button" to ApplicationProvider.getApplicationContext<Application>().getString(SocialLink.Telegram.link),
        )) {
            // Waits for each tag on its own, since a button needn't be there when the screen first
            // shows.
            compose.waitUntilPosted(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag(tag).performScrollTo().performClick()
            var started: Intent? = null
            compose.waitUntilPosted(20_000) { app.nextStartedActivity?.also { started = it } != null }
            assertEquals(url, started!!.dataString)
        }
    }

    @Test
    fun badAddressAndTooLongMessageAreRefusedThenTheTicketArrives() {
        openFaq()
        field(0).performTextReplacement("Ann")
        // An address without "@" brings up the error after Send.
        field(1).performTextReplacement("ann")
        field(2).performTextReplacement("Hello")
        send()
        compose.waitUntil(30_000) { compose.hasText(invalidEmail) }

        // The address passes the app's check; the stand-in refuses it with a 400.
        field(1).performTextReplacement("ann@mail.invalid")
        // Changing the address clears the earlier error before the next send.
        assertTrue(!compose.hasText(invalidEmail))
        send()
        compose.waitUntilPosted(30_000) { compose.hasText(invalidEmail) }

        // A valid address with a message over 1000 characters is refused before sending.
        field(1).performTextReplacement("ann@mail.example")
        // 1001 characters is one over the limit of 1000.
        field(2).performTextReplacement("x".repeat(1001))
        send()
        compose.waitUntil(30_000) { compose.hasText("The message is too long") }
        // No ticket yet: all three earlier sends were refused.
        assertTrue(backend.tickets.isEmpty())

        field(2).performTextReplacement("Hello")
        send()
        compose.waitUntilPosted(30_000) { backend.tickets.isNotEmpty() }
        // single() also checks that exactly one ticket was stored.
        assertTrue(backend.tickets.single().contains("ann@mail.example"))
    }
}
