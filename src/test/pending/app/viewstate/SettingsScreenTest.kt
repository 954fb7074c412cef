package app.viewstate

import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.feature.SettingsFeature
import app.feature.VpnConnectionConfigFeature
import app.feature.VpnFeature
import app.main.MenuTestBase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import vpn.model.VpnCommand
import vpn.model.VpnConnectionStatus
import vpn.model.VpnProtocol
import vpn.model.VpnServer

@RunWith(AndroidJUnit4::class)
class SettingsScreenTest : MenuTestBase() {
    private val koin get() = GlobalContext.get()

    private fun openSettings() {
        openMenuEntry(0)
        waitForTag(PROTOCOL)
    }

    /** While connected, another protocol is shown chosen and, once the dialog is confirmed, reconnects with it. */
    @Test
    fun pickedProtocolIsChosenAndUsedOnConfirm() {
        openSettings()
        val vpn = koin.get<VpnFeature>()
        vpn.execute(VpnCommand.Connect(false, VpnServer("de", "de"), VpnProtocol.X_RAY, 0))
        compose.waitUntil(TIMEOUT) { runBlocking { vpn.status().first() } == VpnConnectionStatus.Connected }

        compose.onNodeWithTag(PROTOCOL, useUnmergedTree = true).performClick()
        compose.waitUntil(TIMEOUT) { compose.onAllNodesWithText("IKEV2").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("IKEV2").performClick()
        compose.onNodeWithTag(PROTOCOL, useUnmergedTree = true).assertTextContains("IKEV2")

        compose.waitUntil(TIMEOUT) { compose.onAllNodesWithTag("id_alert_button_positive").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("id_alert_button_positive").performClick()
        val config = koin.get<VpnConnectionConfigFeature>().connectionConfig()
        compose.waitUntil(TIMEOUT) { runBlocking { config.first() }?.protocol == VpnProtocol.IKEV2 }
        assertEquals(VpnConnectionStatus.Connected, runBlocking { vpn.status().first() })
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
