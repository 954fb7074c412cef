package app.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.featureModules
import backend.BackendServer
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import network.NetworkClient
import network.networkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ug.BadRequestException

/** The response validator: a 400 on the support-ticket path is a BadRequestException. */
@RunWith(RobolectricTestRunner::class)
class SupportTicketTest {
    private val server = BackendServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        server.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        server.pointAppAt(app)
        stopKoin() // the Koin the app started
        koin = startKoin { androidContext(app); modules(listOf(networkModule) + featureModules) }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun refusedTicketIsBadRequest() {
        val error = assertThrows(BadRequestException::class.java) {
            runBlocking {
                koin.get<NetworkClient>().httpClient().post("v2/user/support/ticket") {
                    contentType(ContentType.Application.Json)
                    setBody("""{"email":"no-address","message":"hello"}""")
                }
            }
        }
        assertEquals(400, error.statusCode)
    }
}
