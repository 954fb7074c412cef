/*
 * Declares the feature interfaces that screens and view models depend on; app.di binds each one to
 * an implementation, so callers see only these contracts. Calls that reach the network or wait are
 * suspend functions, and values that change over time come as Flows for callers to collect.
 */
package app.feature

import android.view.ViewGroup
import app.advertisement.network.AdNetworkEvent
import geodata.ConfigData
import ic.UpdateType
import kotlinx.coroutines.flow.Flow
import oc.Server
import protocol.ProtocolSettings
import protocol.ProtocolType
import qc.SettingsEvent
import app.update.model.DomainInfo

interface AdvertisementFeature {
    fun isEnabled(): Boolean
    fun isInterstitialEnabled(): Boolean
    /**
     * The shown implementation routes ads by the user's country first, then resets the day's ad
     * count.
     */
    suspend fun configureAdvertisement(consentKey: String?)
    /**
     * Preloads first, then answers whether the network has consent.
     */
    suspend fun initAdvertisement(): Boolean
    suspend fun shouldShowInterstitial(forceShow: Boolean, countryCode: String?): Boolean
    suspend fun showInterstitial(): Boolean
    suspend fun loadInterstitial()
    /**
     * The shown implementation passes deviceWidthInDp on as the banner width, at position 0.
     */
    suspend fun showBanner(container: ViewGroup, heightInDp: Int, deviceWidthInDp: Int)
    /**
     * Maps the repository's ads-allowed flag: true becomes Loaded and false becomes Closed.
     */
    fun bannerEvents(): Flow<AdNetworkEvent>
    fun release()
}

interface AppUpdateFeature {
    suspend fun checkUpdate(): Pair<UpdateType, String?>
}

interface FeedbackFeature {
    suspend fun prepare()
    suspend fun waitFor(millis: Long)
    suspend fun clear()
    fun supportUrl(): String
    fun feedbackUrl(): String
    suspend fun shouldAskFeedback(isConnected: Boolean): Boolean
    fun accept()
    fun decline()
    fun setConnectionTime(millis: Long)
}

interface GeolocationFeature {
    /**
     * Unlike geolocation(), the implementation passes a failed request on to the collector instead
     * of emitting null.
     */
    fun configFlow(): Flow<ConfigData?>
    /** The last geolocation answer, fetched once. */
    fun geolocation(): Flow<ConfigData?>
    /**
     * Emits the cached answer and then every later change; the first value is null if the fetch
     * failed.
     */
    fun observeGeolocation(): Flow<ConfigData?>
}

/** Injected where the screens may show a popup; no caller asks it for anything yet. */
interface PopupFeature

interface PolicyFeature {
    suspend fun showConsent()
    fun hasConsent(): Boolean
}

interface ServerFeature {
    suspend fun loadServers(countryCode: String?)
    fun observeServers(): Flow<List<Server>>
    fun observeDefaultServer(): Flow<Server?>
    fun observeSelectedServer(): Flow<Server?>
    fun selectServer(id: String)
}

interface SettingsFeature {
    fun isAutoConnectEnabled(): Boolean
    fun setAutoConnectEnabled(enabled: Boolean)
    fun protocolSettings(): ProtocolSettings
    fun setProtocolType(type: ProtocolType)
    fun observeSettings(): Flow<SettingsEvent>
    suspend fun onHomeOpened()
}

/**
 * Another name for SettingsFeature, not a separate contract.
 */
typealias ConnectionFeature = SettingsFeature

interface ShareFeature {
    fun share(isoCode: String)
}

interface StatisticsFeature {
    fun connectionCount(): Flow<Int?>
}

interface TelegraphFeature {
    suspend fun fetchInfo(): DomainInfo
}
