/*
 * Resolves the app's configuration once, at construction, by asking each injected provider for its
 * debug() or release() value according to buildParams.isDebugBuild and storing the result as a
 * property that other code reads. HomeViewModel, for instance, reads buildParams for its title and
 * version. The API address is the one value that also depends on buildParams.environment. All
 * values are computed in declaration order while the object is built, so no provider is asked
 * again later. Only apiUrl, gapiUrl and cdnUrl are var and can be reassigned afterwards.
 */
package app.config

import adconfig.AdvertBannerParamsProvider
import adconfig.AdvertInterstitialParamsProvider
import adconfig.AdvertOpenAppParamsProvider
import advert.AdvertParamsProvider
import cache.CacheParamsProvider
import com.vpnapp.globalconfig.build.AppEnvironment
import com.vpnapp.globalconfig.build.BuildParams
import connection.ConnectionParamsProvider
import creepy.CreepyParamsProvider
import creepy.CreepyTelegraphParamsProvider
import urlconfig.CdnUrlProvider
import urlconfig.GapiUrlProvider
import urlconfig.TelegraphLinksParamsProvider
import urlconfig.TelegraphParamsProvider
import urlconfig.UrlProvider
import yandexconfig.AdvertYandexBannerParamsProvider
import yandexconfig.AdvertYandexInterstitialParamsProvider
import yandexconfig.AdvertYandexOpenAppParamsProvider
import yandexconfig.AppMetricaParamsProvider

class GlobalConfig(
    buildParams: BuildParams,
    cacheParamsProvider: CacheParamsProvider,
    advertParamsProvider: AdvertParamsProvider,
    urlProvider: UrlProvider,
    gapiUrlProvider: GapiUrlProvider,
    cdnUrlProvider: CdnUrlProvider,
    useTelegraphLinksParamsProvider: TelegraphLinksParamsProvider,
    telegraphParamsProvider: TelegraphParamsProvider,
    creepyParamsProvider: CreepyParamsProvider,
    creepyTelegraphParamsProvider: CreepyTelegraphParamsProvider,
    connectionParamsProvider: ConnectionParamsProvider,
    advertGoogleBannerParamsProvider: AdvertBannerParamsProvider,
    advertGoogleInterstitialParamsProvider: AdvertInterstitialParamsProvider,
    advertGoogleOpenAppParamsProvider: AdvertOpenAppParamsProvider,
    advertYandexBannerParamsProvider: AdvertYandexBannerParamsProvider,
    advertYandexInterstitialParamsProvider: AdvertYandexInterstitialParamsProvider,
    advertYandexOpenAppParamsProvider: AdvertYandexOpenAppParamsProvider,
    appMetricaParamsProvider: AppMetricaParamsProvider,
) {

    /**
     * Exposes the constructor argument as a property so callers can read the build title, version
     * and flags. The initializers below read the constructor parameter, which shadows this
     * property inside them.
     */
    val buildParams = buildParams

    // Debug builds read every value from debug(), all others from release().
    val advertParams = if (buildParams.isDebugBuild) advertParamsProvider.debug() else advertParamsProvider.release()

    val cacheTime = if (buildParams.isDebugBuild) cacheParamsProvider.debug() else cacheParamsProvider.release()

    val telegraphUrl = if (buildParams.isDebugBuild) telegraphParamsProvider.debug() else telegraphParamsProvider.release()
    val useTelegraphLinks = if (buildParams.isDebugBuild) useTelegraphLinksParamsProvider.debug() else useTelegraphLinksParamsProvider.release()

    /**
     * Debug builds ignore the environment. In release builds the when is used as an expression, so
     * it must cover every AppEnvironment value, and a new environment will not compile until it
     * gets a branch here. For example, a release build with PRE_PROD gets the fixed test host
     * below and never calls urlProvider.release().
     */
    var apiUrl = if (buildParams.isDebugBuild) {
        urlProvider.debug()
    } else {
        when (buildParams.environment) {
            AppEnvironment.PRE_PROD -> "https://api-test.example"
            AppEnvironment.PROD -> urlProvider.release()
        }
    }
    /**
     * Unlike apiUrl, these two never look at the environment. A PRE_PROD release build therefore
     * pairs the test API host with the release gapi and CDN addresses.
     */
    var gapiUrl = if (buildParams.isDebugBuild) gapiUrlProvider.debug() else gapiUrlProvider.release()
    var cdnUrl = if (buildParams.isDebugBuild) cdnUrlProvider.debug() else cdnUrlProvider.release()

    val creepyParams = if (buildParams.isDebugBuild) creepyParamsProvider.debug() else creepyParamsProvider.release()
    val creepyTelegraphParams = if (buildParams.isDebugBuild) creepyTelegraphParamsProvider.debug() else creepyTelegraphParamsProvider.release()

    /**
     * Chosen by the same debug or release rule as the public values, but visible only inside this
     * class.
     */
    private val connectionTimeout = if (buildParams.isDebugBuild) connectionParamsProvider.debug() else connectionParamsProvider.release()

    /**
     * Each ad placement has its own provider, so the debug and release values can differ per
     * placement and per network independently of one another.
     */
    val advertGoogleBannerParams = if (buildParams.isDebugBuild) advertGoogleBannerParamsProvider.debug() else advertGoogleBannerParamsProvider.release()
    val advertGoogleInterstitialParams =
        if (buildParams.isDebugBuild) advertGoogleInterstitialParamsProvider.debug() else advertGoogleInterstitialParamsProvider.release()
    val advertGoogleOpenAppParams = if (buildParams.isDebugBuild) advertGoogleOpenAppParamsProvider.debug() else advertGoogleOpenAppParamsProvider.release()

    val advertYandexBannerParams = if (buildParams.isDebugBuild) advertYandexBannerParamsProvider.debug() else advertYandexBannerParamsProvider.release()
    val advertYandexInterstitialParams =
        if (buildParams.isDebugBuild) advertYandexInterstitialParamsProvider.debug() else advertYandexInterstitialParamsProvider.release()
    val advertYandexOpenAppParams = if (buildParams.isDebugBuild) advertYandexOpenAppParamsProvider.debug() else advertYandexOpenAppParamsProvider.release()

    private val appMetricaParams = if (buildParams.isDebugBuild) appMetricaParamsProvider.debug() else appMetricaParamsProvider.release()

}
