package app.screen

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.MainActivity
import app.R
import app.settings.SettingsFeatureImpl
import backend.BackendServer
import m7.PreferencesStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** Home from MainActivity past the splash, on the backend and VPN stand-ins, with auto-connect as given. */
abstract class HomeTestBase(private val autoConnect: Boolean) {
    protected val backend = BackendServer()
    protected val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            backend.start()
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            backend.pointAppAt(context)
            PreferencesStorage(context).putBoolean(autoConnect, SettingsFeatureImpl.KEY_AUTO_CONNECT)
        }

        override fun after() = backend.stop()
    }).around(compose)

    protected fun text(id: Int) = compose.activity.getString(id)

    protected fun waitForTag(tag: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    protected fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }
}

@RunWith(AndroidJUnit4::class)
class HomeAutoConnectTest : HomeTestBase(autoConnect = true) {
    @Test
    fun autoConnectOnConnectsHomeByItself() {
        waitForText(text(R.string.connectButtonConnected))
    }
}

@RunWith(AndroidJUnit4::class)
class HomeScreenTest : HomeTestBase(autoConnect = false) {
    @Test
    fun connectAsksVpnPermissionThenConnectsWithServerAndLocationAndDisconnects() {
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.SETUP"))
        waitForTag("id_button_connect")
        compose.onNodeWithTag("id_button_connect").performClick()
        compose.waitUntil(5_000) { shadowOf(compose.activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(compose.activity).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        shadowOf(compose.activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitForText(text(R.string.connectButtonConnected))
        waitForText("Germany")
        waitForTag("id_home_location_flag")
        compose.onNodeWithTag("id_button_connect").performClick()
        waitForText(text(R.string.connectButtonDisconnected))
    }

    @Test
    fun updateBannerDownloadOpensTheUpdateUrl() {
        backend.versions["play_market"] = "999.0" to "https://store.example/update"
        waitForTag("id_button_download_the_app")
        compose.onNodeWithTag("id_button_download_the_app").performClick()
        compose.waitUntil(5_000) { shadowOf(compose.activity).peekNextStartedActivity() != null }
        assertEquals("https://store.example/update", shadowOf(compose.activity).nextStartedActivity.dataString)
    }

    @Test
    fun bannerLoadsOnTheAdStandInWhenDisconnected() {
        waitForTag("id_button_connect")
        val google = get<ads.GoogleAdNetwork>(ads.GoogleAdNetwork::class.java)
        val yandex = get<ads.YandexAdNetwork>(ads.YandexAdNetwork::class.java)
        compose.waitUntil(10_000) { (google.shown + yandex.shown).any { it.startsWith("banner:") } }
    }

    @Test
    fun interstitialShowsBeforeConnectingWhenTheRulesSaySo() {
        val google = get<ads.GoogleAdNetwork>(ads.GoogleAdNetwork::class.java)
        val yandex = get<ads.YandexAdNetwork>(ads.YandexAdNetwork::class.java)
        waitForTag("id_button_connect")
        compose.onNodeWithTag("id_button_connect").performClick()
        waitForText(text(R.string.connectButtonConnected))
        assertTrue((google.shown + yandex.shown).contains("interstitial"))
    }
}
