package app.screen

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.BackendRule
import app.MainActivity
import app.R
import app.settings.SettingsFeatureImpl
import backend.BackendServer
import m7.PreferencesStorage
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** Home from MainActivity past the splash, on the backend, VPN and ad stand-ins. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val backend = BackendServer()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule(backend)).around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun launch(): ActivityScenario<MainActivity> {
        PreferencesStorage(context).putBoolean(false, SettingsFeatureImpl.KEY_AUTO_CONNECT)
        return ActivityScenario.launch(MainActivity::class.java)
    }

    private fun waitForTag(tag: String) = compose.waitUntil(60_000) {
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForText(id: Int) = compose.waitUntil(60_000) {
        compose.onAllNodesWithText(context.getString(id), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun shown() = get<ads.GoogleAdNetwork>(ads.GoogleAdNetwork::class.java).shown +
        get<ads.YandexAdNetwork>(ads.YandexAdNetwork::class.java).shown

    @Test
    fun connectAsksVpnPermissionThenConnectsThenDisconnects() {
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.SETUP"))
        val scenario = launch()
        waitForTag("id_button_connect")
        compose.waitUntil(30_000) { shown().any { it.startsWith("banner:") } }
        compose.onNodeWithTag("id_button_connect").performClick()
        var activity: Activity? = null
        scenario.onActivity { activity = it }
        compose.waitUntil(10_000) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitForText(R.string.connectButtonConnected)
        compose.onNodeWithTag("id_button_connect").performClick()
        waitForText(R.string.connectButtonDisconnected)
    }
}
