package app.screen

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.BackendRule
import app.MainActivity
import app.R
import app.hasText
import app.waitUntilClockMoved
import app.waitUntilPosted
import app.settings.SettingsFeatureImpl
import backend.BackendServer
import m7.PreferencesStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** Home from MainActivity past the splash, on the backend, VPN and ad stand-ins, on a phone-sized screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeScreenTest {
    private val backend = BackendServer()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule(backend)).around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun launch(autoConnect: Boolean = false): ActivityScenario<MainActivity> {
        PreferencesStorage(context).putBoolean(autoConnect, SettingsFeatureImpl.KEY_AUTO_CONNECT)
        return ActivityScenario.launch(MainActivity::class.java)
    }

    private fun tagShown(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitForTag(tag: String) = compose.waitUntilPosted(60_000) { tagShown(tag) }

    private fun ActivityScenario<MainActivity>.activity(): Activity {
        var activity: Activity? = null
        onActivity { activity = it }
        return activity!!
    }

    private fun waitForText(id: Int) = compose.waitUntilPosted(60_000) {
        compose.onAllNodesWithText(context.getString(id), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun shown() = get<ads.GoogleAdNetwork>(ads.GoogleAdNetwork::class.java).shown +
        get<ads.YandexAdNetwork>(ads.YandexAdNetwork::class.java).shown

    /**
     * With the banner loaded while disconnected, connect asks the VPN permission, shows the interstitial a returning
     * user (one earlier connection) gets, connects; the banner's stub opens the premium sheet; a second tap disconnects.
     */
    @Test
    fun connectAsksVpnPermissionThenConnectsThenDisconnects() {
        ShadowVpnService.setPrepareResult(Intent(VPN_SETUP))
        PreferencesStorage(context).putInt(1, "StatisticsFeatureImpl.KEY_CONNECTION_COUNT")
        val scenario = launch()
        waitForTag("id_button_connect")
        compose.waitUntilPosted(30_000) { shown().any { it.startsWith("banner:") } }
        compose.onNodeWithTag("id_button_connect").performClick()
        val activity = scenario.activity()
        compose.waitUntilPosted(30_000) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitForText(R.string.connectButtonConnected)
        assertTrue("interstitial" in shown())
        // Connected, the banner gives way to its stub, which opens the premium benefits sheet; ordering closes it.
        waitForTag("id_banner_stub")
        compose.onNodeWithTag("id_banner_stub").performClick()
        waitForTag(ORDER)
        compose.onNodeWithTag(ORDER).performClick()
        compose.waitUntilPosted(30_000) { !tagShown(ORDER) }
        // The button takes one click per 500 ms (wall clock).
        Thread.sleep(600)
        compose.onNodeWithTag("id_button_connect").performClick()
        waitForText(R.string.connectButtonDisconnected)
    }

    /**
     * Auto-connect on connects home by itself; asked for a rating within the day, home doesn't ask at connecting.
     * Back in the app while connected a day later, the rate-app sheet asks, and Yes leads to the rate route.
     */
    @Test
    fun autoConnectConnectsOnOpeningThenRateSheetYesOpensRate() {
        ShadowVpnService.setPrepareResult(null) // the VPN permission was granted before
        val preferences = PreferencesStorage(context)
        preferences.putLong(System.currentTimeMillis(), PROMPT_TIME)
        val scenario = launch(autoConnect = true)
        waitForText(R.string.connectButtonConnected)
        compose.waitForIdle()
        assertFalse(compose.hasText(RATE_QUESTION))
        preferences.putLong(0L, PROMPT_TIME)
        // A pause and a resume have frames between them: Compose sees STARTED before RESUMED.
        scenario.moveToState(Lifecycle.State.STARTED)
        compose.waitForIdle()
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitUntilPosted(30_000) { compose.hasText(RATE_QUESTION) }
        compose.onNodeWithText("Yes").performClick()
        waitForTag("id_rate_toolbar_title")
    }

    /** With notifications off, home asks to turn them on; turn on closes the popup and asks for the permission again. */
    @Test
    fun notificationsOffShowTheAskPermissionPopupWhoseTurnOnAsksForThePermission() {
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val scenario = launch()
        waitForTag("id_ask_permission_title")
        val activity = scenario.activity()
        // Home asked for the permission on opening; the user refused.
        compose.waitUntilPosted(30_000) { shadowOf(activity).lastRequestedPermission != null }
        val first = shadowOf(activity).lastRequestedPermission
        scenario.onActivity { it.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, intArrayOf(PERMISSION_DENIED)) }
        compose.onNodeWithTag("id_ask_permission_turn_on").performClick()
        compose.waitUntilPosted(30_000) {
            !tagShown("id_ask_permission_title") && shadowOf(activity).lastRequestedPermission !== first
        }
        assertEquals(listOf(POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    /** Get Premium opens the remove-ads sheet; ordering closes it. */
    @Test
    fun getPremiumOpensTheRemoveAdsSheetWhichOrderingCloses() {
        launch()
        waitForTag("id_button_get_premium")
        // Notifications are on: home doesn't ask to turn them on.
        assertFalse(compose.hasText(context.getString(R.string.ask_permission_title)))
        compose.onNodeWithTag("id_button_get_premium").performClick()
        waitForTag("id_premium_features_view_button_remove_ads")
        compose.onNodeWithTag("id_premium_features_view_button_remove_ads").performClick()
        compose.waitUntilPosted(30_000) { !tagShown("id_premium_features_view_button_remove_ads") }
    }

    /** An update on the stand-in: later on the splash's sheet, then home's banner downloads it from its URL. */
    @Test
    fun updateBannerDownloadOpensTheUpdateUrl() {
        val url = "https://downloads.example/app-99.apk"
        backend.versions["apk-de"] = "99.0.0" to url
        // As in SplashTest: the splash's looping animation never lets Compose idle, so its clock is moved by hand.
        compose.mainClock.autoAdvance = false
        launch()
        compose.waitUntilClockMoved { tagShown("id_button_update_later") }
        compose.onNodeWithTag("id_button_update_later").performClick()
        compose.mainClock.autoAdvance = true
        waitForTag("id_button_download_the_app")
        compose.onNodeWithTag("id_button_download_the_app").performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        compose.waitUntilPosted(20_000) { generateSequence { app.nextStartedActivity }.any { it.dataString == url } }
    }

    /** A refused VPN permission opens its screen: OK has home ask again, its policy link opens, Cancel has home not ask. */
    @Test
    fun refusedPermissionOpensItsScreenWhoseAnswerHomeFollows() {
        ShadowVpnService.setPrepareResult(Intent(VPN_SETUP))
        val scenario = launch()
        waitForTag("id_button_connect")
        val activity = scenario.activity()
        // Home may also ask for the notification permission: only the VPN requests are answered.
        fun vpnRequests() = generateSequence { shadowOf(activity).nextStartedActivityForResult }.filter { it.intent.action == VPN_SETUP }
        fun refuse() {
            var request: Intent? = null
            compose.waitUntilPosted(30_000) { vpnRequests().firstOrNull()?.also { request = it.intent } != null }
            shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
            waitForTag("id_connect_permission_title")
        }
        compose.onNodeWithTag("id_button_connect").performClick()
        refuse()
        compose.onNodeWithText("OK").performClick()
        refuse()
        compose.onNodeWithTag("id_button_policy").performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        compose.waitUntilPosted(20_000) {
            generateSequence { app.nextStartedActivity }.any { it.dataString == "https://main-site.example/lite-vpn-policy/" }
        }
        compose.onNodeWithText("Cancel").performClick()
        waitForTag("id_button_connect")
        compose.waitForIdle()
        assertNull(vpnRequests().firstOrNull())
    }

    private companion object {
        const val VPN_SETUP = "android.net.vpn.SETUP"
        const val ORDER = "id_premium_features_view_button_proceed_to_order"
        const val POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
        const val PROMPT_TIME = "feedback_prompt_time"
        const val RATE_QUESTION = "Do you enjoy using the app?"
    }
}
