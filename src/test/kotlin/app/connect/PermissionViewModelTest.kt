/*
 * Starts a local BackendServer and points the app at it before each test, then takes the
 * PermissionViewModel from the app's global Koin and drives it with events, reading one navigation
 * command per event. The help link's country segment comes from the server's geolocation answer.
 * The server is stopped after every test.
 */
package app.connect

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.vpnapp.viewmodel.NavigationCommand
import connect.PermissionEvent
import connect.PermissionViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The connect permission view model from the app's Koin, against the backend stand-in (its geolocation
 * answers country DE).
 */
@RunWith(RobolectricTestRunner::class)
class PermissionViewModelTest {
    private val server = BackendServer()

    @Before
    fun setUp() {
        server.start()
        server.pointAppAt(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun linksOpenTheCountrysPolicyAndTermsAndAnswersGoBackToHome() = runBlocking {
        val viewModel = GlobalContext.get().get<PermissionViewModel>()
        // Each call waits for the first command the flow emits, and fails after 10 seconds rather
        // than hanging if a dispatch produces none.
        suspend fun next() = withTimeout(10_000) { viewModel.navigationEffects.first() }

        viewModel.dispatch(PermissionEvent.SettingsLink)
        assertEquals(NavigationCommand.OpenLink("https://main-site.example/lite-vpn-policy/"), next())
        viewModel.dispatch(PermissionEvent.HelpLink)
        assertEquals(NavigationCommand.OpenLink("https://main-site.example/de/terms/"), next())
        viewModel.dispatch(PermissionEvent.RepeatAsking(true))
        // RepeatAsking(true) goes back to the previous screen as a key/value result pair.
        assertEquals(NavigationCommand.NavigateBackWithResult("repeat_asking_permission" to true), next())
    }
}
