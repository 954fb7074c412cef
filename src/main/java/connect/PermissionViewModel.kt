/*
 * Turns permission-screen events into navigation commands. A repeat-asking choice returns to the
 * previous screen carrying a boolean result. Each footer link first resolves the user's country
 * code from the geolocation feature, then opens a localized website page. The state never changes
 * from the initial PermissionState, so all output goes through navigate.
 */
package connect

import com.vpnapp.viewmodel.BaseViewModel
import com.vpnapp.viewmodel.NavigationCommand
import com.vpnapp.viewmodel.StateContainer
import app.urls.LinkBuilder
import app.urls.WebsiteUrls
import com.vpnapp.geolocation.GeolocationFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull

class PermissionViewModel(
    private val geolocationFeature: GeolocationFeature,
) : BaseViewModel<PermissionState, PermissionEvent>(
    stateContainer = StateContainer.Initial(PermissionState)
) {

    /**
     * The result key is a plain string, so any screen that reads this result must use exactly the
     * same text.
     */
    private fun navigateToRepeatAsking(repeat: Boolean) {
        navigate(
            NavigationCommand.NavigateBackWithResult(
                "repeat_asking_permission" to repeat
            )
        )
    }

    private fun navigateToSettingsLink() {
        // Only the first emitted config is used. If the flow completes empty or its country code is null,
        // no link opens and the click does nothing.
        launch(Dispatchers.IO) {
            geolocationFeature.geolocation().firstOrNull()?.let { config ->
                config.code?.let { code ->
                    navigate(
                        command = NavigationCommand.OpenLink(
                            LinkBuilder.build(
                                url = WebsiteUrls.getLiteVpnPolicyUrl(
                                    isoCode = code
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Follows the same flow as the policy link but builds the terms URL. The lookup runs on
     * Dispatchers.IO, which keeps collecting the flow off the main thread.
     */
    private fun navigateToHelpLink() {
        launch(Dispatchers.IO) {
            geolocationFeature.geolocation().firstOrNull()?.let { config ->
                config.code?.let { code ->
                    navigate(
                        command = NavigationCommand.OpenLink(
                            LinkBuilder.build(
                                url = WebsiteUrls.getTermsUrl(
                                    isoCode = code
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    override fun onEvent(event: PermissionEvent) {
        dispatchEvent(event = event)
    }

    /**
     * This method is public, so events can be fed in directly as well as through onEvent. Each
     * event maps to exactly one navigation action.
     */
    fun dispatchEvent(event: PermissionEvent) {
        when (event) {
            is PermissionEvent.RepeatAsking -> {
                navigateToRepeatAsking(
                    repeat = event.value
                )
            }

            PermissionEvent.SettingsLink -> {
                navigateToSettingsLink()
            }

            PermissionEvent.HelpLink -> {
                navigateToHelpLink()
            }
        }
    }
}
