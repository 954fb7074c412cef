package app.di

import ads.GoogleAdNetwork
import ads.YandexAdNetwork
import app.feature.PolicyFeature
import app.feature.PopupFeature
import app.feature.ServerFeature
import app.feature.VpnGlobalConfigFeature
import app.policy.PolicyFeatureImpl
import app.popup.PopupFeatureImpl
import app.servers.ServerFeatureImpl
import billing.BillingClient
import consent.ConsentForm
import feedback.AppReviewService
import org.koin.core.module.Module
import org.koin.dsl.module
import vpn.VpnGlobalConfigStore

/** The outside code the app talks to, as the stand-ins of stubs/ give it. */
val standInModule = module {
    single<VpnGlobalConfigFeature> { VpnGlobalConfigStore() }
    single { GoogleAdNetwork() }
    single { YandexAdNetwork() }
    single { ConsentForm() }
    single { AppReviewService() }
    single { BillingClient() }
}

/** The app's features over the classes that do the work. */
val featureModule = module {
    single<PolicyFeature> { PolicyFeatureImpl(get()) }
    single<PopupFeature> { PopupFeatureImpl() }
    single<ServerFeature> { ServerFeatureImpl() }
}

/** What the Application loads for the features. */
val featureModules: List<Module> = listOf(standInModule, featureModule)
