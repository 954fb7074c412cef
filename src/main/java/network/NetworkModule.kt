/*
 * Declares a Koin module of singletons for preferences, build parameters, a lenient Json, the
 * config parameter providers, the API clients, and the update and config repositories. Koin
 * creates each singleton on its first request and fills each constructor parameter by type through
 * get(). Every type a constructor needs must therefore be declared in this module or in another
 * loaded module, or resolution fails at that first request.
 */
package network

import adconfig.AdvertBannerParamsProvider
import adconfig.AdvertInterstitialParamsProvider
import adconfig.AdvertOpenAppParamsProvider
import advert.AdvertParamsProvider
import app.config.GlobalConfig
import app.config2.ConfigFetcher
import app.storage.PreferencesStorage
import app.update.MainApi
import app.update.TelegraphApi
import app.update.UpdateApi
import app.update2.AppUpdateRepositoryImpl
import cache.CacheParamsProvider
import com.vpnapp.globalconfig.build.BuildParams
import connection.ConnectionParamsProvider
import creepy.CreepyParamsProvider
import creepy.CreepyTelegraphParamsProvider
import encryption.EncryptProvider
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import parser.PayloadParser
import remoteconfig.EncryptedConfigFetcher
import repository.AppUpdateRepository
import storage.AppVersionForFeaturesStorage
import urlconfig.CdnUrlProvider
import urlconfig.GapiUrlProvider
import urlconfig.TelegraphLinksParamsProvider
import urlconfig.TelegraphParamsProvider
import urlconfig.UrlProvider
import utils.VersionUtils
import yandexconfig.AdvertYandexBannerParamsProvider
import yandexconfig.AdvertYandexInterstitialParamsProvider
import yandexconfig.AdvertYandexOpenAppParamsProvider
import yandexconfig.AppMetricaParamsProvider

/**
 * Preferences, the global config with its providers, the HTTP clients and what the update check and the
 * VPN config fetch are made of.
 */
val networkModule = module {
    // androidContext() requires Koin to have been started with an Android context, or it throws.
    single { PreferencesStorage(androidContext()) }
    single { BuildParams() }
    // ignoreUnknownKeys lets a response carry fields the models lack without decoding failing.
    single { Json { ignoreUnknownKeys = true } }

    // This singleton is written out by hand because its second argument is a field of BuildParams
    // rather than a type in the graph. The first get() is still resolved by type.
    single { AdvertParamsProvider(get(), get<BuildParams>().flavorBuildType) }
    singleOf(::CacheParamsProvider)
    singleOf(::UrlProvider)
    singleOf(::GapiUrlProvider)
    singleOf(::CdnUrlProvider)
    singleOf(::TelegraphLinksParamsProvider)
    singleOf(::TelegraphParamsProvider)
    singleOf(::CreepyParamsProvider)
    singleOf(::CreepyTelegraphParamsProvider)
    singleOf(::ConnectionParamsProvider)
    singleOf(::AdvertBannerParamsProvider)
    singleOf(::AdvertInterstitialParamsProvider)
    singleOf(::AdvertOpenAppParamsProvider)
    singleOf(::AdvertYandexBannerParamsProvider)
    singleOf(::AdvertYandexInterstitialParamsProvider)
    singleOf(::AdvertYandexOpenAppParamsProvider)
    singleOf(::AppMetricaParamsProvider)
    singleOf(::GlobalConfig)

    // The API clients come after their parameter providers only for readability, because Koin
    // resolves by type whatever the declaration order.
    singleOf(::MainApi)
    singleOf(::TelegraphApi)
    singleOf(::NetworkClient)
    singleOf(::UpdateApi)
    singleOf(::PayloadParser)
    singleOf(::EncryptProvider)
    singleOf(::AppVersionForFeaturesStorage)
    singleOf(::VersionUtils)
    singleOf(::EncryptedConfigFetcher)
    // The singleton is bound to the interface, so consumers must ask for AppUpdateRepository, and
    // a request for AppUpdateRepositoryImpl itself finds nothing. Its five arguments are resolved
    // by type.
    single<AppUpdateRepository> { AppUpdateRepositoryImpl(get(), get(), get(), get(), get()) }
    // ConfigFetcher needs the Android context as well as four singletons resolved by type.
    single { ConfigFetcher(androidContext(), get(), get(), get(), get()) }
}
