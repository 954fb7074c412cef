/*
 * Tests the rate view model taken from the app's global Koin, after the backend is started and the
 * app is pointed at it. setUp waits until the reason groups have loaded. Each test then dispatches
 * events and polls the state, pumping the main looper, until the expected outcome appears. Sent
 * feedback is checked as the raw JSON text the server recorded.
 */
package app.rate

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import feature.rate.presentation.FeedbackReasonEvent
import feature.rate.presentation.FeedbackReasonViewModel
import feature.rate.presentation.RateUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.AppStrings

/** The rate view model from the app's own Koin, sending to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedbackReasonViewModelTest {
    private val backend = BackendServer()
    private lateinit var viewModel: FeedbackReasonViewModel

    /**
     * The view model's state holds another observable, hence the double value.
     */
    private val state: RateUiState get() = viewModel.state.value.value

    @Before
    fun setUp() {
        backend.start()
        backend.pointAppAt(ApplicationProvider.getApplicationContext())
        viewModel = GlobalContext.get().get()
        waitUntil { state.groups.isNotEmpty() }
    }

    @After
    fun tearDown() = backend.stop()

    /** Reasons come as questions; picked answers and the comment are posted to v4/feedbacks. */
    @Test
    fun sendsPickedAnswersAndComment() {
        assertEquals(listOf("1", "2", "3", "4"), state.questions().map { it.id })
        viewModel.dispatch(FeedbackReasonEvent.AnswerToggled("1", "2"))
        viewModel.dispatch(FeedbackReasonEvent.AnswerToggled("2", "5"))
        // Toggling answer 5 twice removes it again, so it is absent from the sent lists.
        viewModel.dispatch(FeedbackReasonEvent.AnswerToggled("2", "5"))
        viewModel.dispatch(FeedbackReasonEvent.AnswerToggled("3", "8"))
        viewModel.dispatch(FeedbackReasonEvent.ReasonChanged("Slow at night"))
        viewModel.dispatch(FeedbackReasonEvent.Submit)

        waitUntil { state.isSuccess() }
        val sent = backend.feedbacks.single()
        assertTrue(sent, sent.contains(""""reasons":["1","3","4"]"""))
        assertTrue(sent, sent.contains(""""serversId":["2","8","10"]"""))
        assertTrue(sent, sent.contains(""""text":"Slow at night""""))
    }

    /** A comment over 1000 characters shows the too-long error and sends nothing. */
    @Test
    fun tooLongCommentIsNotSent() {
        viewModel.dispatch(FeedbackReasonEvent.ReasonChanged("x".repeat(1001)))
        viewModel.dispatch(FeedbackReasonEvent.Submit)

        // Checked right after Submit without waiting, together with the fact that nothing was
        // posted.
        assertEquals(AppStrings.errorTextTooLong, state.error)
        assertTrue(backend.feedbacks.isEmpty())
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // Each failed check runs all pending main-looper work and sleeps 20 ms so that background
        // results posted to the main thread can land. After 20 seconds, check fails with the
        // current state in its message.
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; state: $state" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
