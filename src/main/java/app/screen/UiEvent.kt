/*
 * Defines the closed set of screen and user events as a sealed hierarchy, so a when over UiEvent
 * can be checked for exhaustiveness. Most events carry no payload. Only LoadBanner and
 * ProcessingPermission hold data. LabeledEvent is an abstract branch whose subclasses must supply
 * a label string.
 */
package app.screen

import android.view.ViewGroup

sealed class UiEvent {
    abstract class LabeledEvent : UiEvent() {
        abstract val label: String
    }

    /**
     * Each data object has a single instance, so equality is identity and toString prints just the
     * name, for example Close.
     */
    data object Close : UiEvent()
    /**
     * As a data class it compares and hashes by the view reference plus width and height, so two
     * LoadBanner events for the same container and size are equal.
     */
    data class LoadBanner(
        val viewGroup: ViewGroup,
        val width: Int,
        val height: Int,
    ) : UiEvent()

    data object ReloadInterstitial : UiEvent()
    data object StopLoadingBanner : UiEvent()
    data object OpenProfile : UiEvent()
    data object OpenMenu : UiEvent()
    data object OpenServers : UiEvent()
    data object ClickChangeIp : UiEvent()
    data object ClickShare : UiEvent()
    data object ClickRemoveAds : UiEvent()
    data object ClickConnection : UiEvent()
    data object OnAdvertSheetClose : UiEvent()
    data object OnAdvertSheetSelectPLanClick : UiEvent()
    data object OnGetFullAppClick : UiEvent()
    data object OnPremiumBenefitsSheetClose : UiEvent()
    data object OnPremiumBenefitsSheetSelectPLanClick : UiEvent()
    data object RevokeVpnPermission : UiEvent()
    data object GetPremiumRequested : UiEvent()
    data object CloseDownloadPopup : UiEvent()
    data object ClickAdvertBanner : UiEvent()
    data object DownloadNewVersion : UiEvent()

    data object OpenCancelSubscriptionRequested : UiEvent()
    data object CloseCancelSubscriptionRequested : UiEvent()
    data object HideAskNotificationPermission : UiEvent()
    /**
     * The only payload is the permission result, so ProcessingPermission(true) and
     * ProcessingPermission(false) are distinct, unequal events.
     */
    data class ProcessingPermission(val isGranted: Boolean) : UiEvent()
    data object ChangeServerRequested : UiEvent()
    data object ProcessingRateAppSheetRequested : UiEvent()
    data object CloseRateAppSheetRequested : UiEvent()
    data object PositiveFeedbackRequested : UiEvent()
    data object NegativeFeedbackRequested : UiEvent()
    data object AppHealthCheck : UiEvent()
    data object ShowAskPermission : UiEvent()
    data object AskPermissionSkip : UiEvent()
    data object AskPermissionTurnOn : UiEvent()
    data object CheckForUpdate : UiEvent()
    data object RefreshSubscription : UiEvent()
    data object RequestFeedback : UiEvent()
    data object ConfirmDisconnect : UiEvent()
    data object DialogDismissed : UiEvent()
    data object DialogCanceled : UiEvent()
    data object ScreenShown : UiEvent()
    data object ScreenHidden : UiEvent()
    data object ClickStatus : UiEvent()
    data object ReconnectDialogRequested : UiEvent()
    data object DismissAll : UiEvent()
    data object ClosePopup : UiEvent()
    data object CloseBottomSheet : UiEvent()
    data object BackPressed : UiEvent()
    data object ClickInfo : UiEvent()
    data object ClickBack : UiEvent()
    data object OpenSheet : UiEvent()
    data object ClickPrivacyPolicy : UiEvent()
    data object BannerClosed : UiEvent()
}
