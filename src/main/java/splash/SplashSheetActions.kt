package splash

import app.state.StateContainer

/** Update now: opens the update's URL. */
class UpdateNowClick(
    private val eventHandler: (SplashEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventHandler(SplashEvent.OpenTelegraph)
    }
}

/** Later: the sheet closes itself, and its dismissal goes on with the opening. */
object UpdateLaterClick : () -> Unit {
    override fun invoke() = Unit
}

/** The update sheet closed: the app goes on opening, unless the update is loading. */
class UpdateDialogDismiss(
    private val state: StateContainer<*>,
    private val eventHandler: (SplashEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!(state.value as SplashState).isLoading) eventHandler(SplashEvent.ContinueAppOpening)
    }
}
