/*
 * Holds the about screen's state and turns its events into navigation. Construction fills
 * `versionName` from the build region parameters. Back navigates at once, while the privacy and
 * terms events look up the current country on the IO dispatcher and then open a URL built for that
 * country.
 */
package app.about

import app.base.BaseViewModel
import app.base.StateContainer
import app.config.GlobalConfig
import app.geolocation.GeolocationFeature
import app.urls.LinkBuilder
import app.urls.WebsiteUrls
import com.vpnapp.viewmodel.NavigationCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull

class AboutViewModel(
    globalConfig: GlobalConfig,
    private val geolocationFeature: GeolocationFeature,
) : BaseViewModel<AboutState>(StateContainer.Content(AboutState())) {
    init {
        setRegionInfo(
            region = globalConfig.buildParams.region,
            regionCode = globalConfig.buildParams.regionCode.toString(),
        )
    }

    private fun setRegionInfo(region: String, regionCode: String) {
        // For example, a region of "EU" with region code 7 gives "EU (7)".
        updateState { it.copy(versionName = "$region ($regionCode)") }
    }

    private fun openPrivacyPolicy() {
        launch(Dispatchers.IO) {
            // Only the first emission is used. If the flow completes empty or the country is null,
            // nothing is navigated and the tap has no effect.
            val configData = geolocationFeature.geolocation().firstOrNull()
            configData?.country?.let { country ->
                navigate(NavigationCommand.OpenUrl(LinkBuilder.build(WebsiteUrls.getLiteVpnPolicyUrl(country))))
            }
        }
    }

    private fun openTermsOfService() {
        launch(Dispatchers.IO) {
            val configData = geolocationFeature.geolocation().firstOrNull()
            configData?.country?.let { country ->
                navigate(NavigationCommand.OpenUrl(LinkBuilder.build(WebsiteUrls.getTermsUrl(country))))
            }
        }
    }

    override fun handleEvent(event: Any) {
        // Any event that is not an `AboutEvent` fails this cast with a `ClassCastException`.
        handleAboutEvent(event as AboutEvent)
    }

    fun handleAboutEvent(event: AboutEvent) {
        when (event) {
            AboutEvent.BackClick -> navigate(NavigationCommand.Back)
            AboutEvent.PrivacyClick -> openPrivacyPolicy()
            AboutEvent.TermsClick -> openTermsOfService()
        }
    }
}
