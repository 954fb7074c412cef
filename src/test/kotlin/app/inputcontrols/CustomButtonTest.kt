package app.inputcontrols

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import inputcontrols.CustomButton
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomButtonTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aClickRunsTheOnClickOfTheLatestComposition() {
        var target by mutableStateOf("first")
        val sent = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val current = target
            CustomButton(testId = "id_button_send", text = "Send", onClick = { sent += current })
        }

        target = "second"
        compose.waitForIdle()
        compose.onNodeWithText("Send").performClick()

        assertEquals(listOf("second"), sent)
    }
}
