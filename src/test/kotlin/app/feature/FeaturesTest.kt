/*
 * Runs the feature layer without any of the app's screens. Before each test it restarts Koin with
 * only the network and feature modules, points the app at a local BackendServer and sets up a Lite
 * global config from GlobalConfig. Suspending calls go through run, which executes them on
 * Dispatchers.Default while pumping the main looper so that work they post there completes. The
 * tests cover connecting and disconnecting the VPN, geolocation with sharing, and the interstitial
 * ad rules, and they read results from the server's recorded requests, Koin singletons and
 * preference keys.
 */
package app.feature

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import java.time.Instant
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import ads.GoogleAdNetwork
import ads.YandexAdNetwork
import app.config.GlobalConfig
import app.di.featureModules
import app.storage.PreferencesStorage
import backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.ServerInfo
import network.networkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vpn.model.GlobalConfigRequest
import vpn.model.LabeledValue
import vpn.model.VpnCommand
import vpn.model.VpnConnectionStatus
import vpn.model.VpnServer
import vpn.model.VpnType

@RunWith(RobolectricTestRunner::class)
@Config(manifest = Config.NONE)
class FeaturesTest {
    private val server = BackendServer()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        // The app stamps ad times with the real clock and DateUtils reads Robolectric's: make them agree.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
        server.start()
        server.pointAppAt(context)
        stopKoin() // the Koin the app (or an earlier test) started
        // Only these modules are loaded, so anything the tests get from koin must be declared in
        // them or added with declare.
        koin = startKoin {
            androidContext(context)
            modules(listOf(networkModule) + featureModules)
        }.koin
        val config = koin.get<GlobalConfig>()
        // The request reuses the apiUrl, creepyParams and cdnUrl the app was pointed at, along
        // with the config path that the Lite fetch appends its query to. The VPN tests depend on
        // this having run first.
        koin.get<VpnGlobalConfigFeature>().setupGlobalConfig(
            GlobalConfigRequest(
                "test", config.apiUrl, config.creepyParams, 1, "lite/v1/connection/config?",
                config.cdnUrl + "status.json", null, null, HashSet(), true, VpnType.Lite,
            )
        )
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** Runs block off the main thread while the main looper keeps running what it posts there. */
    private fun <T> run(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.Default).async { block() }
        // This is 20 seconds in nanoseconds. Once it passes, the loop stops and the await below
        // blocks until the result is ready, so the limit bounds only the pumping.
        val end = System.nanoTime() + 20_000_000_000L
        while (!result.isCompleted && System.nanoTime() < end) {
            // Idling the looper and sleeping give background coroutines a chance to post, and give
            // the main thread a chance to run what they posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        // await rethrows any exception from block, so failures surface in the test.
        return runBlocking { result.await() }
    }

    private fun vpnTo(command: VpnCommand, status: VpnConnectionStatus) = run {
        val vpn = koin.get<VpnFeature>()
        vpn.execute(command)
        // Waits up to 10 seconds for the status flow to emit the wanted status, not just its first
        // value.
        withTimeout(10_000) { vpn.observeStatus().first { it == status } }
    }

    /**
     * Connects to the de pool with X_RAY; the pool id reaches the server as nodes_pool_id, as the
     * first test checks.
     */
    private val connect = VpnCommand.Connect(false, VpnServer("de", "de"), LabeledValue.X_RAY, 0L)

    @Test
    fun connectReachesConnectedWithTheFetchedServerConfigAndDisconnectTakesItDown() {
        vpnTo(connect, VpnConnectionStatus.Connected)
        val config = run { koin.get<VpnConnectionConfigFeature>().connectionConfig().first() }
        assertEquals("pool=de", (config!!.serverConfig as ServerInfo).config)
        // single() also checks that connecting made exactly one config request.
        assertEquals("de", server.configRequests.single().query["nodes_pool_id"])

        vpnTo(VpnCommand.Disconnect, VpnConnectionStatus.Disconnected)
    }

    @Test
    fun geolocationReportsTheServersCountryAndShareOffersItsDownloadUrl() {
        server.countryCode = "FR"
        val country = run { koin.get<GeolocationFeature>().geolocation().first() }!!.countryCode!!
        assertEquals("FR", country)

        koin.get<ShareFeature>().share(country)

        // share starts the chooser on the application context, so Robolectric records it there.
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://main-site.example/fr/download", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun interstitialRulesFollowConnectionsIntervalDayAndCountry() {
        // Declares a created AppCompatActivity in Koin before the ads feature is fetched.
        koin.declare<AppCompatActivity>(Robolectric.buildActivity(AppCompatActivity::class.java).create().get())
        val ads = koin.get<AdvertisementFeature>()
        val preferences = koin.get<PreferencesStorage>()
        // One full connect and disconnect cycle gives the connection count that the rules below
        // read.
        vpnTo(connect, VpnConnectionStatus.Connected)
        vpnTo(VpnCommand.Disconnect, VpnConnectionStatus.Disconnected)

        // One connection: shown only when the caller doesn't skip the first; no stamp yet counts as a new day.
        assertFalse(run { ads.shouldShowInterstitial(false, "de") })
        assertTrue(run { ads.shouldShowInterstitial(true, "de") })

        // Shown just now: the interval holds it back, except for RU.
        run { ads.loadInterstitial() }
        // showInterstitial reports whether an ad was shown; the GoogleAdNetwork from Koin records
        // each kind it showed.
        assertTrue(run { ads.showInterstitial() })
        assertEquals(listOf("interstitial"), koin.get<GoogleAdNetwork>().shown)
        assertFalse(run { ads.shouldShowInterstitial(true, "de") })
        assertTrue(run { ads.shouldShowInterstitial(true, "RU") })

        // Shown yesterday: a new day.
        preferences.putLong(System.currentTimeMillis() - 86_400_000L, STAMP)
        assertTrue(run { ads.shouldShowInterstitial(true, "de") })

        // RU routes to Yandex; UA stays on the flavour's network (Google) with the AUTO route.
        server.countryCode = "RU"
        // Configuring again after the country changes picks the network from the new geolocation.
        run { ads.configureAdvertisement(null) }
        run { ads.loadInterstitial() }
        assertTrue(run { ads.showInterstitial() })
        assertEquals(listOf("interstitial"), koin.get<YandexAdNetwork>().shown)
        assertEquals("auto", preferences.getString(ROUTE))
    }

    @Test
    fun ukraineKeepsTheFlavoursNetworkOnTheAutoRoute() {
        koin.declare<AppCompatActivity>(Robolectric.buildActivity(AppCompatActivity::class.java).create().get())
        server.countryCode = "UA"
        val ads = koin.get<AdvertisementFeature>()
        run { ads.configureAdvertisement(null) }
        assertEquals("google", koin.get<PreferencesStorage>().getString(NETWORK))
        assertEquals("auto", koin.get<PreferencesStorage>().getString(ROUTE))
    }

    /**
     * Preference keys as the ad repository writes them; the tests read and write those values
     * directly.
     */
    private companion object {
        const val STAMP = "AdvertisementRepositoryImpl.KEY_SHOWN_ADS_INTERSTITIAL_DATE"
        const val ROUTE = "AdvertisementRepositoryImpl.PREFERENCES_KEY_NETWORK_ROUT"
        const val NETWORK = "AdvertisementRepositoryImpl.KEY_AD_NETWORK"
    }
}
