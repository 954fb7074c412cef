/*
 * Runs the splash screen's start-up flow and turns screen events into state changes or navigation.
 * handleViewEvent is the single entry point: the InitWithUpdate and InitWithoutUpdate events start
 * a coroutine that reads the VPN status, and when the VPN is disconnected it refreshes remote URLs
 * into the shared GlobalConfig first. continueAppOpening then builds the VPN global config,
 * settles advertisement consent, and either routes to the policy screen or configures protocols,
 * may show an interstitial and routes home. Screen state is a SplashState copied through setState,
 * holding the popup flag, the update link and the animation phase.
 */
package splash

import advertisement.AdvertisementFeature
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import app.config.GlobalConfig
import appupdate.AppUpdateFeature
import base.BaseViewModel
import bt.f_2
import com.vpnapp.viewmodel.NavigationCommand
import geodata.ConfigData
import geolocation.GeolocationFeature
import ic.UpdateType
import logging.Logger
import mapper.toIdentityData
import policy.PolicyFeature
import policy.PopupFeature
import resources.AppStrings
import state.StateContainer
import telegraph.TelegraphFeature
import vpn.VpnConfigFeature
import vpn.VpnFeature
import vpn.VpnGlobalConfigFeature
import vpn.VpnProtocolFeature
import vpn.model.GlobalConfigRequest
import vpn.model.LabeledValue
import vpn.model.ProtocolSettings
import vpn.model.VpnConfiguration
import vpn.model.VpnConnectionStatus
import vpn.model.VpnType
import ys.b1_2
import ys.h3_2
import ys.w2_2

class SplashViewModel(
    private val application: Application,
    private val telegraphFeature: TelegraphFeature,
    private val policyFeature: PolicyFeature,
    private val geolocationFeature: GeolocationFeature,
    private val globalConfig: GlobalConfig,
    private val vpnGlobalConfigFeature: VpnGlobalConfigFeature,
    private val vpnConfigFeature: VpnConfigFeature,
    private val vpnProtocolFeature: VpnProtocolFeature,
    private val vpnFeature: VpnFeature,
    private val appUpdateFeature: AppUpdateFeature,
    private val popupFeature: PopupFeature,
    private val advertisementFeature: AdvertisementFeature,
) : BaseViewModel<SplashState, SplashEvent>(StateContainer.Data(SplashState())) {

    private fun initializeWithUpdate() {
        Logger.log("SplashViewModel: initializeWithUpdate")

        launch(b1_2.b()) {
            val status = f_2.v(vpnFeature.status())
            val isVpnDisconnected = status is VpnConnectionStatus.Disconnected

            Logger.log("SplashViewModel: is Vpn Disconnected? = $isVpnDisconnected")

            // A null status also fails the Disconnected check, so an unknown status skips the URL
            // refresh and update check just like a live connection.
            if (!isVpnDisconnected) {
                continueAppOpening()
            } else {
                loadRemoteConfiguration()
                awaitVpnStatusTimeout()
                // A shown update sheet goes on with the opening itself when it is closed.
                if (!checkAppUpdateWithTimeout()) continueAppOpening()
            }
        }
    }

    /**
     * Same flow as initializeWithUpdate, but opening always follows the wait because no update
     * check is made.
     */
    private fun initializeWithoutUpdate() {
        Logger.log("SplashViewModel: initializeWithoutUpdate")

        launch(b1_2.b()) {
            val status = f_2.v(vpnFeature.status())
            val isVpnDisconnected = status is VpnConnectionStatus.Disconnected

            Logger.log("SplashViewModel: is Vpn Disconnected? = $isVpnDisconnected")

            if (!isVpnDisconnected) {
                continueAppOpening()
            } else {
                loadRemoteConfiguration()
                awaitVpnStatusTimeout()
                continueAppOpening()
            }
        }
    }

    /**
     * Reachable both from the init paths and from the ContinueAppOpening event, and each call
     * launches its own coroutine, so two calls run the whole sequence twice.
     */
    private fun continueAppOpening() {
        launch(b1_2.b()) {
            val configData = f_2.v(geolocationFeature.geolocation())
            // The global config is set up before the consent step and before the early return, so
            // it happens even when the user is sent to the policy screen.
            setupVpnGlobalConfig(configData)

            // With no geolocation data the consent key is null and is passed on as null.
            val isGoogleConsent = processAdvertisementConsent(configData?.consentKey())

            Logger.log("SplashViewModel: continueAppOpening -> consent was shown? = $isGoogleConsent")

            // For example, ads disabled and no stored policy consent gives false here, so the user
            // goes to the policy screen; ads initialised successfully gives true whatever the
            // policy state.
            if (!isGoogleConsent) {
                Logger.log("SplashViewModel: continueAppOpening-> Show custom concent")

                // Returning here skips the VPN configurator, the X_RAY selection and the
                // advertisement, so those only run once consent exists.
                navigate(NavigationCommand.Navigate("policy_screen_route"))
                return@launch
            }

            configureVpnConfigurator()
            selectXRayProtocol()

            // The value is read only for the log line; the advertisement step checks isEnabled
            // again itself.
            val isAdvertisementEnabled = advertisementFeature.isEnabled()
            Logger.log("SplashViewModel: continueAppOpening-> ADVERT_ENABLED = $isAdvertisementEnabled")

            awaitAdvertisementDelay(configData)

            navigate(NavigationCommand.NavigateWithArgs("home_screen_route/{home_screen_arg_key}"))
        }
    }

    private fun showPopup() {
        setState { it.copy(isPopupVisible = true) }
    }

    private suspend fun loadRemoteConfiguration() {
        try {
            // Only non-null fields from the fetched info overwrite GlobalConfig, so any missing
            // URL keeps its previous value.
            if (globalConfig.useTelegraphLinks) {
                h3_2.c(2 * 1000L) {
                    val telegraphInfo = telegraphFeature.fetchInfo()

                    if (telegraphInfo.apiUrl != null) {
                        globalConfig.apiUrl = telegraphInfo.apiUrl
                    }

                    if (telegraphInfo.gapiUrl != null) {
                        globalConfig.gapiUrl = telegraphInfo.gapiUrl
                    }

                    if (telegraphInfo.cdnUrl != null) {
                        globalConfig.cdnUrl = telegraphInfo.cdnUrl
                    }
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * The wait reads the VPN status again and discards the result; failures are printed and
     * ignored so the caller always proceeds.
     */
    private suspend fun awaitVpnStatusTimeout() {
        try {
            h3_2.c(10 * 1000L) {
                w2_2.c { vpnStatusWait() }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /** Shows the update sheet when an update is offered; a failed or slow check counts as none. */
    private suspend fun checkAppUpdateWithTimeout(): Boolean {
        val update = runCatching { h3_2.c(2 * 1000L) { appUpdateFeature.checkUpdate() } }.getOrNull()
        // Only UPDATE and FORCE_UPDATE show the sheet; any other type, a null result or a thrown
        // error returns false and the caller opens the app directly.
        if (update == null || (update.first != UpdateType.UPDATE && update.first != UpdateType.FORCE_UPDATE)) {
            return false
        }
        // The second element of the pair becomes the link opened later by the OpenTelegraph event.
        setState { it.copy(telegraphUrl = update.second) }
        showPopup()
        return true
    }

    private suspend fun vpnStatusWait() {
        f_2.v(vpnFeature.status())
    }

    private suspend fun delayedAdvertisement(configData: ConfigData?) {
        // The first argument is always false here, and the country code is null when there is no
        // geolocation data.
        if (advertisementFeature.shouldShowInterstitial(false, configData?.countryCode)) {
            advertisementFeature.showInterstitial()
        }
    }

    private suspend fun processAdvertisementConsent(consentKey: String?): Boolean {
        Logger.log("SplashViewModel: start processingAdvertisementWithConsent")

        // When ads are disabled, or configureAdvertisement or initAdvertisement throws, the result
        // is false without trying further.
        val isGoogleConsent = if (advertisementFeature.isEnabled()) {
            try {
                Logger.log("SplashViewModel: processingAdvertisementWithConsent-> configureAdvertisement start with [$consentKey]")

                advertisementFeature.configureAdvertisement(consentKey)

                Logger.log("SplashViewModel: processingAdvertisementWithConsent-> configureAdvertisement start end")

                Logger.log("SplashViewModel: processingAdvertisementWithConsent-> initAdvertisement start")

                val initResult = advertisementFeature.initAdvertisement()

                Logger.log("SplashViewModel: processingAdvertisementWithConsent-> initAdvertisement end with $initResult")

                initResult
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                false
            }
        } else {
            false
        }

        Logger.log("SplashViewModel: processingAdvertisementWithConsent-> isGoogleConsent = $isGoogleConsent")

        // The policy feature is told to show consent only after the advertisement init succeeded.
        if (isGoogleConsent) {
            policyFeature.showConsent()
        }

        val isConsentMissing = policyFeature.hasConsent().not()

        // False only when the Google consent was not shown and the policy feature reports no consent
        return !(isGoogleConsent.not() && isConsentMissing)
    }

    private suspend fun awaitAdvertisementDelay(configData: ConfigData?) {
        // With ads disabled the method returns at once, so navigation home follows without delay.
        if (advertisementFeature.isEnabled().not()) {
            return
        }

        // A failure while showing the interstitial is printed and swallowed so the home navigation
        // after this call still runs.
        try {
            h3_2.c(6 * 1000L) {
                delayedAdvertisement(configData)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * The protocol is changed only when the status is known and Disconnected, so an active
     * connection keeps its current protocol.
     */
    private suspend fun selectXRayProtocol() {
        val status = f_2.v(vpnFeature.status())

        if (status == null) {
            return
        }

        if (status !is VpnConnectionStatus.Disconnected) {
            return
        }

        vpnProtocolFeature.setProtocol(LabeledValue.X_RAY)
    }

    private suspend fun configureVpnConfigurator() {
        Logger.log("SplashViewModel: start setupVpnConfigurator")

        val ikev2 = LabeledValue.IKEV2
        val openVpnTcp = LabeledValue.OPEN_VPN_TCP
        val openVpnUdp = LabeledValue.OPEN_VPN_UDP
        val xray = LabeledValue.X_RAY

        // All four protocols are offered and X_RAY is the default; the same list is used for the
        // default settings.
        val configuration = VpnConfiguration(
            isAvailable = true,
            protocols = listOf(ikev2, openVpnTcp, openVpnUdp, xray),
            defaultSettings = ProtocolSettings(listOf(ikev2, openVpnTcp, openVpnUdp, xray), xray)
        )

        Logger.log("SplashViewModel: start success")

        vpnConfigFeature.setupConfigurator(configuration)

        // The config is read back after setup only to log it; on a null result hashCode gives 0
        // and every logged field is null.
        val vpnConfiguration = f_2.v(vpnConfigFeature.config)
        val hash = vpnConfiguration.hashCode()

        val defaultProtocol = vpnConfiguration?.defaultSettings?.protocol
        val protocols = vpnConfiguration?.protocols

        val defaultEnumeration = vpnConfiguration?.defaultSettings?.enumeration
        val defaultGeolocationFree = vpnConfiguration?.geolocations?.map { it.name + "(" + it.free.protocol + ") " + it.free.enumeration }
        val defaultGeolocationPremium = vpnConfiguration?.geolocations?.map { it.name + "(" + it.premium.protocol + ") " + it.premium.enumeration }

        Logger.log("Splash: VPN Configurator: Hash($hash)\n default protocol = $defaultProtocol \n  all = $protocols\n default enumeration = $defaultEnumeration\n geolocation (free) = $defaultGeolocationFree\n geolocation (premium) = $defaultGeolocationPremium")
    }

    private suspend fun setupVpnGlobalConfig(configData: ConfigData?) {
        Logger.log("SplashViewModel: start setupVpnGlobalConfig")

        // These values come from GlobalConfig after any refresh by loadRemoteConfiguration, which
        // runs only when the VPN was disconnected; otherwise earlier values are used.
        val apiUrl = globalConfig.apiUrl
        val creepyParams = globalConfig.creepyParams

        val version = globalConfig.buildParams.version
        val provider = application.getString(AppStrings.mediator_provider)

        val identityData = configData?.toIdentityData()

        val config = GlobalConfigRequest(
            name = provider,
            endpoint = apiUrl,
            creepyParams = creepyParams,
            versionCode = version,
            prefix = "lite/v1/connection/config?",
            statusUrl = globalConfig.cdnUrl + "status.json",
            identityData = identityData,
            ezGeoFilter = null,
            excludedApps = HashSet(),
            disableLogging = true,
            vpnType = VpnType.Lite
        )

        vpnGlobalConfigFeature.setupGlobalConfig(config)

        val request = f_2.v(vpnGlobalConfigFeature.config)

        Logger.log("SplashViewModel: setupVpnGlobalConfig success [Stored: $request")
    }

    override fun handleViewEvent(viewEvent: SplashEvent) {
        when (viewEvent) {
            is SplashEvent.ContinueAppOpening -> continueAppOpening()
            is SplashEvent.ShowPopup -> showPopup()
            SplashEvent.OpenTelegraph -> {
                // The link is opened only if the update check stored a non-blank telegraphUrl;
                // otherwise the event does nothing.
                if (stateFlow.value.state.telegraphUrl.isNullOrBlank().not()) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(stateFlow.value.state.telegraphUrl)
                    navigate(NavigationCommand.OpenIntent(intent))
                }
            }

            SplashEvent.GoBack -> navigate(NavigationCommand.Back)
            SplashEvent.InitWithUpdate -> initializeWithUpdate()
            SplashEvent.InitWithoutUpdate -> initializeWithoutUpdate()
            // Only the phase changes; navigation is driven by the init events, not by the
            // animation.
            SplashEvent.AnimationFinished -> setState { it.copy(phase = SplashPhase.End) }
            is SplashEvent.OpenUrl -> {
                val intent = Intent(Intent.ACTION_VIEW)

                // An invalid or null URL leaves the event without effect, and the null check on
                // the next line also returns early.
                if (URLUtil.isValidUrl(viewEvent.url)) {
                    intent.data = Uri.parse(viewEvent.url ?: return) ?: return
                    navigate(NavigationCommand.OpenIntent(intent))
                }
            }
        }
    }
}
