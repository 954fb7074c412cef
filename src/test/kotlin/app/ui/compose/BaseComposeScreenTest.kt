package app.ui.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.R
import app.state.FeedbackException
import app.state.StateContainer
import com.vpnapp.viewmodel.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    private class ScreenViewModel : app.base.BaseViewModel<String>(StateContainer.Data("")) {
        fun fail(error: Throwable) = setError(error)
        fun go(command: NavigationCommand) = navigate(command)
    }

    private val viewModel = ScreenViewModel()
    private lateinit var navController: NavHostController

    private fun show() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navController = rememberNavController()
            Box {
                NavHost(navController, startDestination = "a") {
                    composable("a") { Text("A") }
                    composable("b") { Text("B") }
                }
                BaseComposeScreen(navController, viewModel) { _, _ -> }
            }
        }
        rule.waitForIdle()
    }

    @Test
    fun navigationCommandsAreCarriedOutOnTheNavController() {
        show()
        viewModel.go(NavigationCommand.Navigate("b"))
        rule.waitForIdle()
        rule.onNodeWithText("B").assertExists()

        viewModel.go(NavigationCommand.NavigateBackWithResult("repeat_asking_permission" to true))
        rule.waitForIdle()
        rule.onNodeWithText("A").assertExists()
        rule.onNodeWithText("B").assertDoesNotExist()
        assertEquals(true, navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("repeat_asking_permission"))
        assertFalse(navController.popBackStack())
    }
}
