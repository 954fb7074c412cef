package app.viewstate

import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.feature.SettingsFeature
import app.main.MenuTestBase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

@RunWith(AndroidJUnit4::class)
class SettingsScreenTest : MenuTestBase() {
    private val koin get() = GlobalContext.get()

    private fun openSettings() {
        openMenuEntry(0)
        waitForTag(PROTOCOL)
    }

    /** Auto-connect turned on stays on when settings open again, and home reads it from SettingsFeature. */
    @Test
    fun autoConnectIsKept() {
        openSettings()
        compose.onNodeWithTag(AUTOCONNECT).performClick()
        back()
        openSettings()
        compose.onNodeWithTag(AUTOCONNECT).assertIsOn()
        assertTrue(koin.get<SettingsFeature>().isAutoConnectEnabled())
    }

    private companion object {
        const val PROTOCOL = "id_settings_protocol_dropdown_text"
        const val AUTOCONNECT = "id_settings_view_switcher_autoconnect"
    }
}
