/*
 * Exercises the network layer in a Koin restarted with only the network and feature modules, with
 * the app pointed at a local BackendServer before each test. The tests fetch server configs per
 * VPN type, follow a telegraph answer to a second server, check update lookups and their caching,
 * and check that a refused support ticket becomes BadRequestException. Results are compared with
 * what the server records: query parameters, headers, paths and posted feedbacks.
 */
package app.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.GlobalConfig
import app.config2.ConfigFetcher
import app.di.featureModules
import app.feature.TelegraphFeature
import backend.BackendServer
import feature.VpnGlobalConfigFeature
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import model.ServerInfo
import network.NetworkClient
import network.networkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import repository.AppUpdateRepository
import app.update.model.Result
import ug.BadRequestException
import vpn.LabeledValue
import vpn.VpnType
import vpn.model.GlobalConfigRequest

/** The network layer against the backend stand-in, the app pointed at it through its debug settings. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val server = BackendServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        server.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        server.pointAppAt(app)
        stopKoin() // the Koin the app (or an earlier test) started
        koin = startKoin { androidContext(app); modules(listOf(networkModule) + featureModules) }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun serverConfigIsFetchedAndDecryptedPerVpnType() = runBlocking {
        val config = koin.get<GlobalConfig>()
        // The global config is set up here, before ConfigFetcher is used.
        koin.get<VpnGlobalConfigFeature>().setupGlobalConfig(
            GlobalConfigRequest(
                "test", config.apiUrl, config.creepyParams, 1, "lite/v1/connection/config?",
                config.cdnUrl + "status.json", null, null, HashSet(), true, VpnType.Lite,
            )
        )
        val fetcher = koin.get<ConfigFetcher>()

        // Lite passes the last connected node 7 and no node id; Planet below passes no last node
        // and node id 42.
        val lite = fetcher.fetchConfig(VpnType.Lite, LabeledValue.PLANET_X_UDP, "pool-1", 7L, null)
        // Planet signs its request (FVP-APP); the stand-in answers 401 to a wrong token.
        val planet = fetcher.fetchConfig(VpnType.Planet, LabeledValue.PLANET_X_TCP, "pool-2", null, 42L)

        assertEquals(ServerInfo(7L, "127.0.0.1", "udp_xor", "pool=pool-1"), lite)
        assertEquals(ServerInfo(42L, "127.0.0.1", "tcp", "pool=pool-2"), planet)
        // Destructuring takes the first two recorded requests in fetch order.
        val (liteRequest, planetRequest) = server.configRequests
        assertEquals(
            mapOf("protocols" to "udp_xor", "nodes_pool_id" to "pool-1", "last_connected_node_id" to "7", "platform" to "android"),
            liteRequest.query,
        )
        // Lite sends neither app header; the elvis checks both header names in one assertion.
        assertNull(liteRequest.headers["fvp-app"] ?: liteRequest.headers["vpn-app"])
        // Planet's query has a different shape: protocol instead of protocols, xor as a flag, and
        // node_id instead of last_connected_node_id.
        assertEquals(
            mapOf("protocol" to "tcp", "nodes_pool_id" to "pool-2", "xor" to "1", "node_id" to "42"),
            planetRequest.query,
        )
    }

    @Test
    fun telegraphAnswerPointsTheApiClientAtNewHosts() = runBlocking {
        val other = BackendServer()
        other.start()
        try {
            val config = koin.get<GlobalConfig>()
            // The telegraph answer names only a new apiUrl, so gapiUrl must stay on the first
            // server.
            server.domainInfo = buildJsonObject { put("apiUrl", other.apiUrl) }

            val info = koin.get<TelegraphFeature>().fetchInfo()
            // The test copies any returned URLs into GlobalConfig itself; the feedback post then
            // shows that the client picks up the changed apiUrl for its next request.
            info.apiUrl?.let { config.apiUrl = it }
            info.gapiUrl?.let { config.gapiUrl = it }
            koin.get<NetworkClient>().httpClient().post("v4/feedbacks")

            assertEquals(other.apiUrl, config.apiUrl)
            assertEquals(server.gapiUrl, config.gapiUrl)
            // The feedback reached only the second server.
            assertEquals(1, other.feedbacks.size)
            assertEquals(0, server.feedbacks.size)
        } finally {
            other.stop()
        }
    }

    @Test
    fun updateCheckReportsTheNewerVersionAndReusesItWithinCacheTime() = runBlocking {
        val url = server.baseUrl + "download/app-2.0.0.apk"
        // The apk-de entry answers version 2.0.0 with its download URL.
        server.versions["apk-de"] = "2.0.0" to url
        val repository = koin.get<AppUpdateRepository>()

        val first = repository.fetchUpdate()
        server.versions["apk-de"] = "3.0.0" to url
        // Changing the server's version before the second call shows whether the repository asks
        // again; equal results mean it reused the first answer.
        val second = repository.fetchUpdate()

        assertEquals(Result(availableVersion = "2.0.0", currentVersion = "1.0.0") to url, first)
        assertEquals(first, second)
        // This debug build reads the development list, once.
        assertEquals(listOf("/telegraph/update/lite/dev-versions.json"), server.paths.filter { it.contains("versions") })
    }

    @Test
    fun brokenEnvelopeGivesNoUpdate() = runBlocking {
        // A body that does not open as an envelope; the repository then reports no available
        // version and no URL instead of throwing.
        server.versionsAnswer = """{"body":"bm90IGFuIGVudmVsb3Bl"}"""

        assertEquals(Result(availableVersion = null, currentVersion = "1.0.0") to null, koin.get<AppUpdateRepository>().fetchUpdate())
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
        // The server refuses the malformed email with 400, which the client turns into
        // BadRequestException carrying that status.
        assertEquals(400, error.statusCode)
    }
}
