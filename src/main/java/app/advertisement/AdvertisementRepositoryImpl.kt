/*
 * Picks one of two ad network services and decides when interstitial, open-app and banner ads may
 * appear. The decision uses remote config, VPN connection state, the stored connection count,
 * geolocation and persisted counters. The chosen network is a string in preferences, written by
 * setCountryRoute or the flavor fallback and read again on every call, so each request goes to
 * whichever service is stored at that moment. Interstitial pacing relies on one timestamp written
 * at show time. Open-app pacing uses a daily count and date pair that resetDailyAdCount must
 * refresh before recordShownToday can increase it.
 */
package app.advertisement

import android.text.format.DateUtils
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.advertisement.domain.AdvertisementRepository
import app.advertisement.network.AdNetwork
import app.advertisement.network.AdNetworkEvent
import app.advertisement.network.AdNetworkService
import app.advertisement.network.NetworkRoute
import app.config.GlobalConfig
import app.geolocation.GeolocationFeature
import app.logging.DebugLogger
import app.preferences.PreferencesStorage
import vpn.model.VpnConnectionStatus
import com.vpnapp.globalconfig.build.FlavorBuildType
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import ui.StatisticsFeature
import ui.VpnConnectionConfigFeature
import ui.VpnFeature

class AdvertisementRepositoryImpl(
    private val activity: AppCompatActivity,
    private val yandexService: AdNetworkService,
    private val googleService: AdNetworkService,
    private val preferencesStorage: PreferencesStorage,
    private val vpnFeature: VpnFeature,
    private val vpnConnectionConfigFeature: VpnConnectionConfigFeature,
    private val globalConfig: GlobalConfig,
    private val geolocationFeature: GeolocationFeature,
    private val statisticsFeature: StatisticsFeature,
) : AdvertisementRepository {

    /**
     * SupervisorJob means a failing child coroutine in this scope does not cancel its siblings,
     * and Dispatchers.Main runs them on the UI thread that ad views need.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Any stored value other than the Yandex key selects the Google service, including when
     * nothing has been stored yet.
     */
    private fun getActiveAdService(): AdNetworkService {
        Log.d("AdvertisementRepositoryImpl", "TARGET -> ${preferencesStorage.getString(KEY_AD_NETWORK)}")
        return if (preferencesStorage.getString(KEY_AD_NETWORK) == AdNetwork.Yandex.key) yandexService else googleService
    }

    /**
     * The three unit-id helpers repeat the test from getActiveAdService, so the id matches the
     * service it is passed to as long as the preference does not change between the two reads.
     */
    private fun getBannerUnitIdForNetwork(): String {
        return if (preferencesStorage.getString(KEY_AD_NETWORK) == AdNetwork.Yandex.key) {
            globalConfig.advertYandexBannerParams
        } else {
            globalConfig.advertGoogleBannerParams
        }
    }

    private fun getInterstitialUnitIdForNetwork(): String {
        return if (preferencesStorage.getString(KEY_AD_NETWORK) == AdNetwork.Yandex.key) {
            globalConfig.advertYandexInterstitialParams
        } else {
            globalConfig.advertGoogleInterstitialParams
        }
    }

    private fun getOpenAppUnitIdForNetwork(): String {
        return if (preferencesStorage.getString(KEY_AD_NETWORK) == AdNetwork.Yandex.key) {
            globalConfig.advertYandexOpenAppParams
        } else {
            globalConfig.advertGoogleOpenAppParams
        }
    }

    /**
     * adStateProvider takes only the first value of the current service's flow, so it reflects the
     * network selected when the controller asks. The banner lambda switches to Main because
     * showBanner receives the activity and a view container.
     */
    private val adController = AdController(
        scope = scope,
        maxPositionIncreaseDelay = 5000,
        maxSize = 3,
        showBannerAdUseCase = { container, width, position ->
            withContext(Dispatchers.Main) {
                getActiveAdService().showBanner(activity, container, getBannerUnitIdForNetwork(), width, position)
            }
        },
        adStateProvider = { adState().first() }
    )

    /**
     * putString takes the value first and the key second, as in every write here. HUAWEI builds
     * store Yandex, and every other flavor stores Google.
     */
    private fun saveNetworkByFlavor() {
        if (globalConfig.buildParams.flavorBuildType == FlavorBuildType.HUAWEI) {
            Log.d("AdvertisementRepositoryImpl", "WithFlavors YANDEX ADS (HUAWEI)")
            preferencesStorage.putString(AdNetwork.Yandex.key, KEY_AD_NETWORK)
        } else {
            Log.d("AdvertisementRepositoryImpl", "WithFlavors GOOGLE ADS")
            preferencesStorage.putString(AdNetwork.Google.key, KEY_AD_NETWORK)
        }
    }

    override fun adState(): Flow<Boolean> {
        return getActiveAdService().adState()
    }

    override suspend fun initAdvertisement(countryCode: String?) {
        // The eligibility check from showInterstitialAds also gates preloading. Passing true lets
        // a connection count of exactly one through, and any exception counts as not eligible, so
        // nothing is loaded.
        val isGoogleConsent = try {
            showInterstitialAds(true, countryCode)
        } catch (ignored: Throwable) {
            false
        }
        if (isGoogleConsent) {
            Log.d("AdvertisementRepositoryImpl", "initAdvertisement -> isGoogleConsent = true -> loadAdvert()")
            loadInterstitialAds()
        }
    }

    /**
     * @param needCheckConnection when false, ads are not allowed right after the very first connection
     **/
    override suspend fun showInterstitialAds(needCheckConnection: Boolean, countryCode: String?): Boolean {
        DebugLogger.log("Show Interstitial Ads: start")

        if (globalConfig.advertParams.isEnabled.not()) {
            DebugLogger.log("Show Interstitial Ads: Adv is enabled in global configs? -> NOT")
            return false
        }
        DebugLogger.log("Show Interstitial Ads: Adv is enabled in global configs? -> YES")

        // A null count is treated as zero, which is rejected just below.
        val connectionCount = statisticsFeature.connectionCount().first()
            ?: 0
        val connection = vpnFeature.connectionStatus().first()

        DebugLogger.log("Show Interstitial Ads: connection count = $connectionCount")
        DebugLogger.log("Show Interstitial Ads: connection = $connection")

        if (connectionCount < 1) {
            return false
        }

        // With a count of 1, a false flag returns false while true continues; a count of 2 or more
        // continues either way.
        if (connectionCount == 1 && !needCheckConnection) {
            return false
        }

        DebugLogger.log("Show Interstitial Ads: do we have any connection? YES")

        // Only Disconnected or Idle allow an ad, and every other status returns false.
        if (connection !is VpnConnectionStatus.Disconnected && connection !is VpnConnectionStatus.Idle) {
            DebugLogger.log("Show Interstitial Ads: do we have connection now? YES")
            return false
        }

        // The lowercase comparison also matches "RU". That code returns true before the daily and
        // interval checks run.
        if (countryCode?.lowercase(Locale.ROOT) == "ru") {
            return true
        }

        DebugLogger.log("Show Interstitial Ads: do we have connection now? NOT")

        val last =
            preferencesStorage.getLong(KEY_SHOWN_ADS_INTERSTITIAL_DATE)

        // If the last interstitial fell on an earlier day, an ad is allowed at once without the
        // interval check.
        if (DateUtils.isToday(last).not()) {
            DebugLogger.log("Show Interstitial Ads: last seen today? NOT")
            return true
        }

        DebugLogger.log("Show Interstitial Ads: last seen today? YES")

        // Example: the last show was 450000 ms ago and the interval is 1200000, so the result is
        // false, and the log reports 7 minutes after integer division.
        val elapsed = System.currentTimeMillis() - last
        val shouldShow = elapsed >= globalConfig.advertParams.interstitialIntervalMillis

        if (shouldShow) {
            DebugLogger.log("Show Interstitial Ads: 20 minutes is passed? YES")
        } else {
            val delta = elapsed / 60 / 1000
            DebugLogger.log("Show Interstitial Ads: 20 minutes is passed? NOT (less $delta min)")
        }

        return shouldShow
    }

    /**
     * Resets only when the stored date is not today. It then stamps the current time, which is
     * what lets recordShownToday count shows made today.
     */
    override fun resetDailyAdCount() {
        val lastShownDate = preferencesStorage.getLong(KEY_SHOWN_ADS_DATE)

        if (DateUtils.isToday(lastShownDate).not()) {
            preferencesStorage.putInt(0,
                KEY_SHOWN_ADS_COUNT)
            preferencesStorage.putLong(System.currentTimeMillis(),
                KEY_SHOWN_ADS_DATE)
        }
    }

    /**
     * Returns true on every skip path: ads disabled, no connection config, an active connection,
     * no geolocation, or the daily cap reached. It also returns true after a successful show, and
     * false only when showOpenApp reports nothing was shown.
     */
    override suspend fun showOpenAppAds(): Boolean {
        DebugLogger.log("Show OpenApp Ads: start")

        if (globalConfig.advertParams.isEnabled.not()) {
            DebugLogger.log("Show OpenApp Ads: Adv is enabled in global configs? -> NOT")
            return true
        }

        DebugLogger.log("Show OpenApp Ads: Adv is enabled in global configs? -> YES")

        val connectionConfig = vpnConnectionConfigFeature.connectionConfig().first()

        if (connectionConfig == null) {
            return true
        } else {
            DebugLogger.log("Show OpenApp Ads: do we have any connection? YES")
        }

        val connection = vpnFeature.connectionStatus().first()

        if (connection !is VpnConnectionStatus.Disconnected && connection !is VpnConnectionStatus.Idle) {
            DebugLogger.log("Show OpenApp Ads: do we have connection now? YES")
            return true
        } else {
            DebugLogger.log("Show OpenApp Ads: do we have connection now? NOT")
        }

        val config =
            geolocationFeature.geolocation().first()

        // When isUkraine() is true the daily cap is skipped. Other locations are capped by
        // openAppMaxPerDay; for example, with a maximum of 3 and 3 already stored, the method
        // returns before showing.
        if (config == null) {
            return true
        } else if (config.isUkraine()) {
            DebugLogger.log("Show OpenApp Ads: geo is UA? YES")
        } else {
            DebugLogger.log("Show OpenApp Ads: geo is UA? NOT")

            val countInPrefs = preferencesStorage.getInt(KEY_SHOWN_ADS_COUNT)
            DebugLogger.log("Show OpenApp Ads: Already seen today before $countInPrefs times")
            DebugLogger.log("Show OpenApp Ads: Available count per day ${globalConfig.advertParams.openAppMaxPerDay} times")

            if (countInPrefs >= globalConfig.advertParams.openAppMaxPerDay) {
                DebugLogger.log("Show OpenApp Ads: Available to show again by count? YES")
                return true
            } else {
                DebugLogger.log("Show OpenApp Ads: Available to show again by count? NUL")
            }
        }

        Log.e("AdvertisementRepositoryImpl", "OPEN APP ADS START LOADING")

        // The show runs on Main, and recordShownToday runs only after a confirmed show.
        return withContext(Dispatchers.Main) {
            val isShown = getActiveAdService().showOpenApp(activity, getOpenAppUnitIdForNetwork())
            if (isShown) recordShownToday()
            isShown
        }
    }

    /**
     * Any exception from the consent check is reported as no consent.
     */
    override suspend fun checkConsent(): Boolean {
        return try {
            getActiveAdService().checkConsent()
        } catch (ignored: Throwable) {
            false
        }
    }

    /**
     * The interstitial timestamp is saved before the show attempt, so a show that then fails or
     * throws still restarts the interval checked by showInterstitialAds. Exceptions during the
     * show are printed and turned into false.
     */
    override suspend fun showInterstitialAd(): Boolean {
        return if (getActiveAdService().isInterstitialLoaded()) {
            Log.d("AdvertisementRepositoryImpl", "AD LOADED")
            preferencesStorage.putLong(System.currentTimeMillis(),
                KEY_SHOWN_ADS_INTERSTITIAL_DATE)
            withContext(Dispatchers.Main) {
                try {
                    val result = getActiveAdService().showInterstitial()
                    Log.d("AdvertisementRepositoryImpl", "Ads has been shown? $result")
                    result
                } catch (e: Throwable) {
                    e.printStackTrace()
                    false
                }
            }
        } else {
            Log.d("AdvertisementRepositoryImpl", "AD NOT LOADED")
            false
        }
    }

    /**
     * A Closed event from the network cancels the controller. The second callback tears the banner
     * down through destroyBanner, which also cancels the controller.
     */
    override suspend fun showBannerAd(container: ViewGroup, width: Int, position: Int) {
        adController.showBanner(container, width, position,
            { if (it == AdNetworkEvent.Closed) adController.cancel() },
            { destroyBanner() })
    }

    /**
     * Loading is skipped when the current service already reports a loaded interstitial.
     */
    override suspend fun loadInterstitialAds() {
        DebugLogger.log("Load Interstitial Ads: start")
        if (getActiveAdService().isInterstitialLoaded()) {
            DebugLogger.log("Load Interstitial Ads: Ads already loaded")
        } else {
            DebugLogger.log("Load Interstitial Ads: Ads Not loaded. Loading...")

            withContext(Dispatchers.Main) {
                // Waits 200 ms on the main thread before loading. Load errors are printed and
                // swallowed, so the finish log appears whether or not loading succeeded.
                delay(200)

                try {
                    getActiveAdService().loadInterstitial(context = activity,
                        adUnitId = getInterstitialUnitIdForNetwork())
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

                DebugLogger.log("Load Interstitial Ads: Ads finish loading")
            }
        }
    }

    /**
     * Cancels the controller first, then destroys the banner of whichever service is currently
     * selected.
     */
    override fun destroyBanner() {
        adController.cancel()
        getActiveAdService().destroyBanner()
    }

    /**
     * "ru" stores Yandex whatever the flavor, plus route AUTO. "ua" stores AUTO and the flavor's
     * network. Null or any other code stores USUAL and the flavor's network.
     */
    override suspend fun setCountryRoute(countryCode: String?) {
        Log.d("AdvertisementRepositoryImpl", "Country = $countryCode")
        when (countryCode?.lowercase(Locale.ROOT)) {
            // YANDEX ADS for RU
            "ru" -> {
                Log.d("AdvertisementRepositoryImpl", "YANDEX ADS")
                preferencesStorage.putString(AdNetwork.Yandex.key, KEY_AD_NETWORK)
                preferencesStorage.putString(NetworkRoute.AUTO.key,
                    PREFERENCES_KEY_NETWORK_ROUT)
            }
            // AUTO for Ukraine
            "ua" -> {
                Log.d("AdvertisementRepositoryImpl", "Setting Network Route to AUTO for Ukraine")
                preferencesStorage.putString(NetworkRoute.AUTO.key,
                    PREFERENCES_KEY_NETWORK_ROUT)
                saveNetworkByFlavor()
            }
            // USUAL for other countries
            else -> {
                preferencesStorage.putString(NetworkRoute.USUAL.key,
                    PREFERENCES_KEY_NETWORK_ROUT)
                saveNetworkByFlavor()
            }
        }
    }

    /**
     * Increments only when KEY_SHOWN_ADS_DATE falls today, then refreshes the date. For example,
     * after resetDailyAdCount the stored count 0 becomes 1; if the date is from an earlier day,
     * nothing is recorded.
     */
    private fun recordShownToday() {
        val lastShownDate = preferencesStorage.getLong(KEY_SHOWN_ADS_DATE)

        if (DateUtils.isToday(lastShownDate)) {
            val currentlyShownToday = preferencesStorage.getInt(KEY_SHOWN_ADS_COUNT)
            preferencesStorage.putInt(currentlyShownToday + 1,
                KEY_SHOWN_ADS_COUNT)
            preferencesStorage.putLong(System.currentTimeMillis(),
                KEY_SHOWN_ADS_DATE)
        }
    }

    /**
     * Every value this class reads from or writes to preferences uses one of these five keys.
     */
    companion object {
        private const val KEY_SHOWN_ADS_COUNT = "AdvertisementRepositoryImpl.KEY_SHOWN_ADS_COUNT"
        private const val KEY_SHOWN_ADS_DATE = "AdvertisementRepositoryImpl.KEY_SHOWN_ADS_DATE"
        private const val KEY_SHOWN_ADS_INTERSTITIAL_DATE = "AdvertisementRepositoryImpl.KEY_SHOWN_ADS_INTERSTITIAL_DATE"
        private const val KEY_AD_NETWORK = "AdvertisementRepositoryImpl.KEY_AD_NETWORK"
        private const val PREFERENCES_KEY_NETWORK_ROUT = "AdvertisementRepositoryImpl.PREFERENCES_KEY_NETWORK_ROUT"
    }
}
