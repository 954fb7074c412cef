/*
 * Binds the app's feature interfaces to implementations for Koin. standInModule gives process-wide
 * singletons for the VPN engine, the two ad networks, consent, review and billing. featureModule
 * builds the features on top of them, and each get() resolves from these modules or from the
 * others VpnApplication loads with them. Nearly every binding is single, but the ad repository and
 * ad feature are factories, so each lookup builds new ones over the activity declared at that
 * moment.
 */
package app.di

import ads.GoogleAdNetwork
import ads.YandexAdNetwork
import androidx.appcompat.app.AppCompatActivity
import app.advertisement.AdvertisementFeatureImpl
import app.advertisement.AdvertisementRepositoryImpl
import app.advertisement.domain.AdvertisementRepository
import app.feature.AdvertisementFeature
import app.feature.AppUpdateFeature
import app.feature.FeedbackFeature
import app.feature.GeolocationFeature
import app.feature.PolicyFeature
import app.feature.PopupFeature
import app.feature.ServerFeature
import app.feature.SettingsFeature
import app.feature.ShareFeature
import app.feature.StatisticsFeature
import app.feature.TelegraphFeature
import app.feature.VpnConfigFeature
import app.feature.VpnConnectionConfigFeature
import app.feature.VpnFeature
import app.feature.VpnGlobalConfigFeature
import app.feature.VpnProtocolFeature
import app.geolocation.GeolocationFeatureImpl
import app.policy.PolicyFeatureImpl
import app.popup.PopupFeatureImpl
import app.servers.ServerFeatureImpl
import app.settings.SettingsFeatureImpl
import app.share.AppShareHandler
import app.statistics.StatisticsFeatureImpl
import app.telegraph.TelegraphFeatureImpl
import app.update2.AppUpdateFeatureImpl
import billing.BillingClient
import consent.ConsentForm
import feedback.AppReviewService
import feedback.FeedbackSubmitter
import feedback2.FeedbackFeatureImpl
import feedback2.FeedbackInteractor
import feedback2.FeedbackReasonRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module
import vpn.VpnEngine
import vpn.VpnGlobalConfigStore

/** The outside code the app talks to, as the stand-ins of stubs/ give it. */
val standInModule = module {
    single<VpnGlobalConfigFeature> { VpnGlobalConfigStore() }
    // One VpnEngine instance answers for all four VPN interfaces through binds, so those features
    // share its state.
    single { VpnEngine(get(), get()) } binds arrayOf(
        VpnFeature::class,
        VpnConfigFeature::class,
        VpnProtocolFeature::class,
        VpnConnectionConfigFeature::class,
    )
    single { GoogleAdNetwork() }
    single { YandexAdNetwork() }
    single { ConsentForm() }
    single { AppReviewService() }
    single { BillingClient() }
}

/**
 * The app's features over the classes that do the work. The ad repository drives the networks
 * from the activity on screen, which MainActivity declares (`getKoin().declare<AppCompatActivity>(this)`).
 */
val featureModule = module {
    // Koin resolves the GlobalConfig and Json it takes from the other loaded modules.
    single<GeolocationFeature> { GeolocationFeatureImpl(get(), get()) }
    single<TelegraphFeature> { TelegraphFeatureImpl(get()) }
    single<AppUpdateFeature> { AppUpdateFeatureImpl(get()) }
    single<ShareFeature> { AppShareHandler(androidContext(), get()) }
    // Statistics gets its own scope on Dispatchers.Default with a SupervisorJob, so one failed
    // child coroutine does not cancel its siblings.
    single<StatisticsFeature> { StatisticsFeatureImpl(get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    single<SettingsFeature> { SettingsFeatureImpl(get()) }
    single<PolicyFeature> { PolicyFeatureImpl(get()) }
    single<PopupFeature> { PopupFeatureImpl() }
    single<ServerFeature> { ServerFeatureImpl() }
    // androidApplication() works only because VpnApplication set androidContext in startKoin.
    single { FeedbackSubmitter(get(), androidApplication()) }
    single { FeedbackReasonRepository(get(), get()) }
    single { FeedbackInteractor(get(), get(), get()) }
    single<FeedbackFeature> { FeedbackFeatureImpl(get()) }
    // A factory, so each lookup builds a repository over the activity declared then; a single
    // would hold on to the first activity.
    factory<AdvertisementRepository> {
        AdvertisementRepositoryImpl(
            activity = get<AppCompatActivity>(),
            yandexService = get<YandexAdNetwork>(),
            googleService = get<GoogleAdNetwork>(),
            preferencesStorage = get(),
            vpnFeature = get(),
            vpnConnectionConfigFeature = get(),
            globalConfig = get(),
            geolocationFeature = get(),
            statisticsFeature = get(),
        )
    }
    // Also a factory, because it wraps a fresh repository, so each feature instance drives its own
    // repository.
    factory<AdvertisementFeature> { AdvertisementFeatureImpl(get(), get(), get()) }
}

/** What the Application loads for the features (with network.networkModule). */
val featureModules: List<Module> = listOf(standInModule, featureModule)
