/*
 * Composes the app's input controls and sheets in a bare ComponentActivity, clicks them through an
 * empty compose rule, and records each callback into a list. The first test changes a state value
 * after composition to check that clicks use the latest lambdas and enabled flags. The second
 * checks when MessageBoxSheet and CustomBottomSheet run their actions and when they close.
 */
package app.inputcontrols

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import inputcontrols.CustomBottomSheet
import inputcontrols.CustomButton
import inputcontrols.CustomCheckbox
import inputcontrols.CustomSwitch
import inputcontrols.radioButton
import nh.AppStrings
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uikit.informationComponents.MessageBoxAction
import uikit.informationComponents.MessageBoxSheet

@RunWith(RobolectricTestRunner::class)
class InputControlsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
    }

    /** Each control acts on the callback and the enabled flag of its latest composition, not of its first. */
    @Test
    fun controlsUseTheirLatestCallbackAndEnabledFlag() {
        // This is Compose state, so assigning it recomposes the content and hands every control
        // new lambdas and flags.
        var generation by mutableStateOf("first")
        val sent = mutableListOf<String>()
        show {
            val current = generation
            // In the second generation the checkbox and switch become enabled and the radio button
            // becomes disabled, so the radio click must send nothing.
            val later = current == "second"
            Column {
                CustomButton(testId = "id_button_send", text = "Send", onClick = { sent += "button $current" })
                CustomCheckbox(Modifier.testTag("checkbox"), isEnablingEnabled = later) { sent += "checkbox $current" }
                CustomSwitch(Modifier.testTag("switch"), enabled = later) { sent += "switch $current" }
                radioButton(Modifier.testTag("radio"), enabled = !later) { sent += "radio $current" }
                CustomBottomSheet(onDismiss = { sent += "sheet $current" }) { dismiss ->
                    CustomButton(testId = "id_button_close", text = "Close", onClick = dismiss)
                }
            }
        }

        // Changed before any click, so a control that kept its first callback would record
        // "first", or for the flags, the wrong set of clicks.
        generation = "second"
        compose.waitForIdle()
        compose.onNodeWithText("Send").performClick()
        compose.onNodeWithTag("checkbox").performClick()
        compose.onNodeWithTag("switch").performClick()
        compose.onNodeWithTag("radio").performClick()
        compose.onNodeWithText("Close").performClick()
        compose.waitForIdle()

        // The radio entry is absent because the radio is disabled in the second generation; the
        // sheet entry comes from clicking Close, which calls dismiss.
        assertEquals(listOf("button second", "checkbox second", "switch second", "sheet second"), sent)
    }

    /** An action that keeps the sheet open runs without closing it; a sheet that may stop half-way still closes. */
    @Test
    fun sheetsCloseOnlyWhenAsked() {
        val sent = mutableListOf<String>()
        var partial by mutableStateOf(false)
        show {
            if (partial) {
                // skipPartiallyExpanded = false lets this sheet rest half-open; closing it through
                // its Close sheet control must still call onDismiss.
                CustomBottomSheet(onDismiss = { sent += "dismissed" }, skipPartiallyExpanded = false) { Text("Half") }
            } else {
                MessageBoxSheet(
                    visible = true, title = "Title", description = "Text",
                    primaryAction = MessageBoxAction("id_button_keep", AppStrings.ok, closeSheetOnClick = false) { sent += "kept" },
                    onClose = { sent += "closed" },
                )
            }
        }

        compose.onNodeWithTag("id_button_keep").performClick()
        compose.waitForIdle()
        // The keep button still existing shows that the sheet stayed open after its action.
        compose.onNodeWithTag("id_button_keep").assertExists()
        // Switching replaces the message sheet with the half-open bottom sheet; as the final list
        // shows, removing the message sheet does not record "closed".
        partial = true
        compose.waitForIdle()
        compose.onNodeWithContentDescription("Close sheet").performClick()
        compose.waitForIdle()

        assertEquals(listOf("kept", "dismissed"), sent)
    }
}
