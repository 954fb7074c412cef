/*
 * Declares what the ad feature runs against the networks: consent, country routing, a daily count,
 * and loading and showing interstitial, open-app and banner ads.
 */
package app.advertisement.domain

import android.view.ViewGroup
import kotlinx.coroutines.flow.Flow

interface AdvertisementRepository {
    fun adState(): Flow<Boolean>
    suspend fun initAdvertisement(countryCode: String?)
    /**
     * AdvertisementFeatureImpl passes its forceShow flag here as needCheckConnection.
     */
    suspend fun showInterstitialAds(needCheckConnection: Boolean, countryCode: String?): Boolean
    fun resetDailyAdCount()
    suspend fun showOpenAppAds(): Boolean
    suspend fun checkConsent(): Boolean
    suspend fun showInterstitialAd(): Boolean
    suspend fun showBannerAd(container: ViewGroup, width: Int, position: Int)
    suspend fun loadInterstitialAds()
    fun destroyBanner()
    suspend fun setCountryRoute(countryCode: String?)
}
