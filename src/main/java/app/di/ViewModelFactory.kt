/*
 * Builds a HomeViewModel by looking up thirteen feature objects from the given scope and passing
 * them to its constructor. The object is itself a two-argument function, so it can be handed
 * wherever a (xu.a_2, uu.a_2) -> HomeViewModel is expected, and invoke just forwards to
 * createViewModel. Each call of createViewModel runs every lookup again and constructs a new
 * HomeViewModel.
 */
package app.di

import app.screen.HomeViewModel
import xu.c
import app.feature.AdvertisementFeature
import app.feature.AppUpdateFeature
import app.feature.FeedbackFeature
import app.feature.GeolocationFeature
import app.feature.PopupFeature
import app.feature.ShareFeature
import app.feature.VpnConfigFeature
import app.feature.VpnConnectionConfigFeature
import app.feature.VpnFeature
import app.feature.VpnGlobalConfigFeature
import app.feature.VpnProtocolFeature
import app.feature.ServerFeature
import app.feature.ConnectionFeature

internal object ViewModelFactory : (xu.a_2, uu.a_2) -> HomeViewModel {
    fun createViewModel(scope: xu.a_2, params: uu.a_2): HomeViewModel {
        // Every lookup passes the feature's class and two nulls to scope.c, and the lookups are
        // repeated on every call.
        val serversFeature = scope.c<ServerFeature>(ServerFeature::class, null, null)
        val feedbackFeature = scope.c<FeedbackFeature>(FeedbackFeature::class, null, null)
        val geolocationFeature = scope.c<GeolocationFeature>(GeolocationFeature::class, null, null)
        val shareFeature = scope.c<ShareFeature>(ShareFeature::class, null, null)
        val popupFeature = scope.c<PopupFeature>(PopupFeature::class, null, null)
        val vpnFeature = scope.c<VpnFeature>(VpnFeature::class, null, null)
        val vpnConnectionFeature = scope.c<ConnectionFeature>(ConnectionFeature::class, null, null)
        val vpnProtocolFeature = scope.c<VpnProtocolFeature>(VpnProtocolFeature::class, null, null)
        val connectionConfigFeature = scope.c<VpnConnectionConfigFeature>(VpnConnectionConfigFeature::class, null, null)
        val vpnConfigFeature = scope.c<VpnConfigFeature>(VpnConfigFeature::class, null, null)
        val vpnGlobalConfigFeature = scope.c<VpnGlobalConfigFeature>(VpnGlobalConfigFeature::class, null, null)
        val appUpdateFeature = scope.c<AppUpdateFeature>(AppUpdateFeature::class, null, null)
        val advertisementFeature = scope.c<AdvertisementFeature>(AdvertisementFeature::class, null, null)
        // Arguments are positional, so this list decides which constructor parameter receives
        // which feature, not the order of the lookups above. For example, the connection and
        // connection-config features go first and the server feature goes seventh.
        return HomeViewModel(
            vpnConnectionFeature,
            connectionConfigFeature,
            geolocationFeature,
            vpnFeature,
            shareFeature,
            popupFeature,
            serversFeature,
            feedbackFeature,
            vpnProtocolFeature,
            vpnGlobalConfigFeature,
            vpnConfigFeature,
            appUpdateFeature,
            advertisementFeature
        )
    }

    override fun invoke(scope: xu.a_2, params: uu.a_2) = createViewModel(scope, params)
}
