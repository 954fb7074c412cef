package app.main

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MenuScreenTest : MenuTestBase() {
    /** Settings, FAQ and Rate leave the menu for their screens, and back returns to the menu. */
    @Test
    fun entriesOpenTheirScreensAndBackReturns() {
        for (index in listOf(0, 1, 2)) {
            openMenuEntry(index)
            compose.waitUntil(TIMEOUT) { menuItems.fetchSemanticsNodes().isEmpty() }
            back()
            waitForMenu()
        }
    }

    /** Share starts the chooser; the bottom button opens the store page. */
    @Test
    fun shareStartsTheChooserAndTheRateButtonOpensTheStore() {
        val application = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        openMenuEntry(3)
        compose.waitUntil(TIMEOUT) { application.peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, application.nextStartedActivity.action)

        compose.onNodeWithTag("id_menu_bottom_button").performClick()
        compose.waitUntil(TIMEOUT) { application.peekNextStartedActivity() != null }
        assertEquals(
            "https://play.google.com/store/apps/details?id=com.example.app",
            application.nextStartedActivity.dataString,
        )
    }
}
