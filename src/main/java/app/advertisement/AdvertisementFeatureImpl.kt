package app.advertisement

import android.view.ViewGroup
import app.advertisement.domain.AdvertisementRepository
import app.advertisement.network.AdNetworkEvent
import app.config.GlobalConfig
import app.feature.AdvertisementFeature
import app.feature.GeolocationFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The ad feature the view models use, over the repository that decides and drives the networks. */
class AdvertisementFeatureImpl(
    private val repository: AdvertisementRepository,
    private val globalConfig: GlobalConfig,
    private val geolocationFeature: GeolocationFeature,
) : AdvertisementFeature {

    override fun isEnabled(): Boolean = globalConfig.advertParams.isEnabled

    override fun isInterstitialEnabled(): Boolean = globalConfig.advertParams.isEnabled

    /** Routes the ads by the user's country and starts the day's count. */
    override suspend fun configureAdvertisement(consentKey: String?) {
        repository.setCountryRoute(country())
        repository.resetDailyAdCount()
    }

    /** Preloads an interstitial if one may be shown; answers whether the network has consent. */
    override suspend fun initAdvertisement(): Boolean {
        repository.initAdvertisement(country())
        return repository.checkConsent()
    }

    override suspend fun shouldShowInterstitial(forceShow: Boolean, countryCode: String?): Boolean =
        repository.showInterstitialAds(forceShow, countryCode)

    override suspend fun showInterstitial(): Boolean = repository.showInterstitialAd()

    override suspend fun loadInterstitial() {
        repository.loadInterstitialAds()
    }

    override suspend fun showBanner(container: ViewGroup, heightInDp: Int, deviceWidthInDp: Int) {
        repository.showBannerAd(container, deviceWidthInDp, 0)
    }

    override fun bannerEvents(): Flow<AdNetworkEvent> =
        repository.adState().map { if (it) AdNetworkEvent.Loaded else AdNetworkEvent.Closed }

    override fun release() {
        repository.destroyBanner()
    }

    private suspend fun country(): String? = geolocationFeature.geolocation().first()?.countryCode
}
