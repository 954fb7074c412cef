package app.splash

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import app.BackendRule
import app.MainActivity
import app.hasText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule()).around(compose)

    @Test
    fun splashShowsThenHomeOpens() {
        compose.onNodeWithTag("id_splash_view_root").assertExists()
        compose.waitUntil(30_000) { compose.hasText("home_screen_route", substring = true) }
    }
}
