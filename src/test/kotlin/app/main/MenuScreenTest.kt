package app.main

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.vpnapp.viewmodel.NavigationCommand
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MenuScreenTest : MenuTestBase() {
    /** Settings, FAQ, Rate and About leave the menu for their screens, and back returns to the menu. */
    @Test
    fun entriesOpenTheirScreensAndBackReturns() {
        for (index in listOf(0, 1, 2, 4)) {
            openMenuEntry(index)
            compose.waitUntil(TIMEOUT) { menuItems.fetchSemanticsNodes().isEmpty() }
            back()
            waitForMenu()
        }
    }

    /** Share starts the chooser with the country's download URL; the bottom button opens the store page. */
    @Test
    fun shareStartsTheChooserAndTheRateButtonOpensTheStore() {
        val application = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        openMenuEntry(3)
        compose.waitUntil(TIMEOUT) { application.peekNextStartedActivity() != null }
        val chooser = application.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is the download URL for the stand-in's country (DE).
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://main-site.example/de/download", send.getStringExtra(Intent.EXTRA_TEXT))

        compose.onNodeWithTag("id_menu_bottom_button").performClick()
        compose.waitUntil(TIMEOUT) { application.peekNextStartedActivity() != null }
        assertEquals(
            "https://play.google.com/store/apps/details?id=com.example.app",
            application.nextStartedActivity.dataString,
        )
    }

    /** The support link (no menu control sends it) opens the contact page for the stand-in's country. */
    @Test
    fun supportLinkOpensTheContactPage() = runBlocking {
        val viewModel = GlobalContext.get().get<HomeViewModel>()
        viewModel.dispatch(Event.OpenSupportLink)
        val command = withTimeout(TIMEOUT) { viewModel.navigationEffects.first() }
        assertEquals(NavigationCommand.OpenUrl("https://main-site.example/de/contact-us/"), command)
    }
}
