package app.splash

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.BackendRule
import app.MainActivity
import app.hasText
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashUpdateTest {
    private val url = "https://downloads.example/app-99.apk"
    private val backend = BackendServer().apply { versions["apk-de"] = "99.0.0" to url }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule(backend)).around(compose)

    @Test
    fun newerVersionShowsSheetAndUpdateNowOpensItsUrl() {
        compose.waitUntil(30_000) { compose.hasText("Update now") }
        compose.onNodeWithText("Update now").performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var started: Intent? = null
        compose.waitUntil(10_000) { app.nextStartedActivity?.also { started = it } != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals(url, started!!.dataString)
    }
}
