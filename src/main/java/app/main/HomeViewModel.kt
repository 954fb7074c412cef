/*
 * Drives the home screen. onEvent maps each UI event either to a state change through reduce() or
 * to a navigation command through navigate(). Handlers that need the user's country, feedback data
 * or the review service launch a coroutine on Dispatchers.IO and act only after those suspending
 * calls return. State starts from an empty State(), and construction ends by dispatching
 * Event.Start so the build info from GlobalConfig is shown first.
 */
package app.main

import android.content.Intent
import android.net.Uri
import app.config.GlobalConfig
import app.navigation.Screen
import app.urls.LinkBuilder
import app.urls.WebsiteUrls
import base.BaseViewModel
import com.vpnapp.viewmodel.NavigationCommand
import feedback.AppReviewService
import feedback.FeedbackFeature
import geolocation.GeolocationFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import mvi.StateContainer
import share.ShareFeature

internal class HomeViewModel(
    private val feedbackFeature: FeedbackFeature,
    private val globalConfig: GlobalConfig,
    private val appReviewService: AppReviewService,
    private val shareFeature: ShareFeature,
    private val geolocationFeature: GeolocationFeature,
) : BaseViewModel<State, Event>(StateContainer.Initial(State())) {

    override fun onEvent(event: Event) {
        // Several events share handlers. Dismiss and RemindLater both only hide loading, and the
        // Rate and Share menu items reuse the same methods as ClearCacheAndRate and ShareText.
        when (event) {
            is Event.Navigate -> navigate(NavigationCommand.Navigate(event.route))
            is Event.MenuItemClicked -> when (val item = event.item) {
                is Screen.Settings -> navigate(NavigationCommand.Navigate(item.route))
                is Screen.Faq -> navigate(NavigationCommand.Navigate(item.route))
                is Screen.About -> navigate(NavigationCommand.Navigate(item.route))
                Screen.Rate -> navigateToRate()
                Screen.Share -> shareText()
            }
            Event.ClearCache -> clearCache()
            Event.HideSplash -> hideSplash()
            Event.OpenUrlIfUnavailable -> openUrlIfUnavailable()
            // clearCache only launches its work, so the rate navigation is issued right away and
            // does not wait for the feedback data to be cleared or for CacheClearedAction.
            Event.ClearCacheAndRate -> {
                clearCache()
                navigateToRate()
            }

            is Event.ShareText -> shareText()
            Event.OpenPolicyLink -> openPolicyLink()
            Event.OpenSupportLink -> openSupportLink()

            // The version becomes text through toString(), so the info shows whatever form that
            // type prints.
            Event.Start -> showInfo(title = globalConfig.buildParams.title, text = globalConfig.buildParams.version.toString())
            Event.HideBanner -> hideBanner()
            Event.Dismiss, Event.RemindLater -> dismiss()
            Event.HideLoading -> hideLoading()
            Event.HideProgress -> hideProgress()
            Event.OpenPlayStore -> openPlayStore()
            Event.ShowLoading -> showLoading()
        }
    }

    private fun hideLoading() = reduce(HideLoadingAction)

    private fun showLoading() = reduce(ShowLoadingAction)

    /**
     * Builds an ACTION_VIEW intent for the fixed store listing and hands it to the navigation
     * layer instead of starting it here.
     */
    private fun openPlayStore() {
        navigate(
            NavigationCommand.OpenIntent(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                }
            )
        )
    }

    private fun hideBanner() = reduce(HideBannerAction)

    private fun openPolicyLink() {
        launch(Dispatchers.IO) {
            // firstOrNull suspends until the geolocation flow emits once or completes. If the flow
            // completes empty or the emitted value has a null code, no link is opened and the
            // event has no visible effect.
            val geo = geolocationFeature.geolocation().firstOrNull()
            geo?.code?.let { country ->
                navigate(NavigationCommand.OpenUrl(LinkBuilder.build(WebsiteUrls.getLiteVpnPolicyUrl(country))))
            }
        }
    }

    private fun hideSplash() = reduce(HideSplashAction)

    private fun navigateToRate() {
        // Navigates by a literal route string rather than through a Screen value.
        navigate(NavigationCommand.Navigate("rate_screen_route"))
    }

    private fun dismiss() = hideLoading()

    private fun openSupportLink() {
        launch(Dispatchers.IO) {
            val geo = geolocationFeature.geolocation().firstOrNull()
            geo?.code?.let { country ->
                navigate(NavigationCommand.OpenUrl(LinkBuilder.build(WebsiteUrls.getContactUrl(country))))
            }
        }
    }

    private fun openUrlIfUnavailable() {
        launch(Dispatchers.IO) {
            // Feedback data is prepared and waited on before supportUrl() is read, so the URL
            // reflects the prepared state.
            feedbackFeature.prepare()
            feedbackFeature.waitFor(0L)

            val feedbackUrl = feedbackFeature.supportUrl()

            // The browser intent is opened only when the review service reports it is unavailable.
            // Otherwise this event does nothing.
            if (!appReviewService.isAvailable()) {
                navigate(NavigationCommand.OpenIntent(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(feedbackUrl) }))
            }
        }
    }

    private fun shareText() {
        launch(Dispatchers.IO) {
            // Uses the same country lookup as the link handlers. Without an emitted country code,
            // no share is started.
            val geo = geolocationFeature.geolocation().firstOrNull()
            geo?.code?.let { country ->
                shareFeature.share(country)
            }
        }
    }

    private fun clearCache() {
        launch(Dispatchers.IO) {
            feedbackFeature.clear()
            feedbackFeature.waitFor(0L)
            // The cleared state is reduced only after clear() and waitFor(0L) have returned.
            // Observers therefore see it after the clearing work, not when the event arrives.
            reduce(CacheClearedAction)
        }
    }

    private fun showInfo(title: String, text: String) = reduce(ShowInfoAction(title, text))

    private fun hideProgress() {
        reduce(HideProgressAction)
    }

    init {
        // Puts the build info into the state right away.
        dispatch(Event.Start)
    }
}
