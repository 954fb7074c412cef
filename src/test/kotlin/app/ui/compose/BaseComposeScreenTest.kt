/*
 * Hosts BaseComposeScreen beside a one-destination NavHost in a bare ComponentActivity and drives
 * a minimal BaseViewModel into error states to check the snack it shows. The test shares the
 * viewModel field with the composed screen, so show must run before any fail call. The test first
 * waits on real time for a snack to end and the state to leave Error. It then holds the compose
 * clock and checks, case by case, the title and message each kind of error gives.
 */
package app.ui.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.R
import app.waitUntilPosted
import app.state.FeedbackException
import app.state.StateContainer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class BaseComposeScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Starts in Data with an empty string and gives the test a direct way to call setError.
     */
    private class ScreenViewModel : app.base.BaseViewModel<String>(StateContainer.Data("")) {
        fun fail(error: Throwable) = setError(error)
    }

    private val viewModel = ScreenViewModel()

    private fun show() {
        // The empty compose rule starts no activity of its own, so one is built and set up here
        // for the rule to find.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val navController = rememberNavController()
            Box {
                NavHost(navController, startDestination = "a") {
                    composable("a") { Text("A") }
                }
                // The content lambda draws nothing, so the screen's own snack and the "A"
                // destination are all that is shown.
                BaseComposeScreen(navController, viewModel) { _, _ -> }
            }
        }
        rule.waitForIdle()
    }

    @Test
    fun errorStateShowsTheSnackWithItsTextAndItsDismissLeavesTheErrorState() {
        show()
        // The snack hides itself after its (wall-clock) timeout and its end is sent back to the view model.
        viewModel.fail(IOException())
        rule.waitUntilPosted(30_000) { viewModel.state.value !is StateContainer.Error }
        rule.waitForIdle()

        // With the clock held, each snack stays up while its text is checked.
        rule.mainClock.autoAdvance = false
        val app = RuntimeEnvironment.getApplication()
        // The cases cover a FeedbackException's own string, an UnknownHostException cause, an
        // IOException's message, and the fallback for an IOException with no message.
        val cases = listOf(
            FeedbackException(R.string.vpn_connection_error) to app.getString(R.string.vpn_connection_error),
            IOException("offline", UnknownHostException()) to app.getString(R.string.noInternetConnection),
            IOException("Server said no") to "Server said no",
            IOException() to app.getString(R.string.genericError),
        )
        for ((error, text) in cases) {
            viewModel.fail(error)
            // 250 ms lets the new snack compose and appear while staying far short of its timeout.
            rule.mainClock.advanceTimeBy(250)
            rule.onNodeWithText(app.getString(R.string.errorTitle)).assertExists()
            rule.onNodeWithText(text).assertExists()
        }
    }
}
