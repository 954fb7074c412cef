/*
 * Robolectric tests of the settings screen, reached through MenuTestBase's menu helpers, that read
 * features from the global Koin context to confirm the choices reach them. The first test flips
 * auto-connect, leaves and reopens settings, and checks both the switch and SettingsFeature. The
 * second test connects, opens settings, picks IKEV2, confirms the reconnect alert, and waits until
 * the connection config carries IKEV2 before checking the dropdown text.
 */
package app.viewstate

import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.feature.SettingsFeature
import app.feature.VpnConnectionConfigFeature
import app.hasText
import app.main.MenuTestBase
import app.waitUntilPosted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowVpnService
import vpn.model.VpnProtocol

@RunWith(AndroidJUnit4::class)
class SettingsScreenTest : MenuTestBase() {
    /**
     * A getter, so each use resolves the Koin instance started for the running test.
     */
    private val koin get() = GlobalContext.get()

    private fun openSettings() {
        openMenuEntry(0)
        // The protocol dropdown text is taken as the sign that the settings screen has finished
        // composing.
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

    /** A protocol picked while connected asks to reconnect; confirming reconnects with it. */
    @Test
    fun protocolPickedWhileConnectedIsUsedOnceConfirmed() {
        ShadowVpnService.setPrepareResult(null) // the VPN permission was granted before
        waitForMenu()
        back()
        waitForTag("id_button_connect")
        compose.onNodeWithTag("id_button_connect").performClick()
        // The connect button reading "Disconnect" is taken as the sign that the connection was
        // made.
        compose.waitUntilPosted(TIMEOUT) { compose.hasText("Disconnect") }
        // By its action: the rate-app sheet that connecting opens lays a scrim over the toolbar.
        compose.onNodeWithTag("id_home_view_toolbar_menu").performSemanticsAction(SemanticsActions.OnClick)
        openSettings()
        compose.onNodeWithTag("id_settings_view_protocol_view").performClick()
        compose.onNodeWithText("IKEV2").performClick()
        // Waits until at least one node with the alert's positive-button tag exists before
        // clicking it.
        compose.waitUntilPosted(TIMEOUT) { compose.onAllNodesWithTag("id_alert_button_positive").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("id_alert_button_positive").performClick()
        compose.waitUntilPosted(TIMEOUT) {
            // first() reads the current value of the flow, so this polls until the reconnect has
            // stored a config with IKEV2.
            runBlocking { koin.get<VpnConnectionConfigFeature>().connectionConfig().first() }?.protocol == VpnProtocol.IKEV2
        }
        // Searches the unmerged tree so that the text node itself is matched and not a parent
        // whose semantics merge it.
        compose.onNodeWithTag(PROTOCOL, useUnmergedTree = true).assertTextEquals("IKEV2")
    }

    private companion object {
        const val PROTOCOL = "id_settings_protocol_dropdown_text"
        const val AUTOCONNECT = "id_settings_view_switcher_autoconnect"
    }
}
