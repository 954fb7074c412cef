package splash

sealed class SplashEvent {
    object InitWithUpdate : SplashEvent()
    object InitWithoutUpdate : SplashEvent()
    object AnimationFinished : SplashEvent()
    object ContinueAppOpening : SplashEvent()
    object ShowPopup : SplashEvent()
    object OpenTelegraph : SplashEvent()
    object GoBack : SplashEvent()
    data class OpenUrl(val url: String?) : SplashEvent()

    companion object {
        /** The splash delay ran out and the update is to be checked: the screen's name for InitWithUpdate. */
        val UpdateTimeout: SplashEvent get() = InitWithUpdate

        /** The splash delay ran out without an update check: the screen's name for InitWithoutUpdate. */
        val DelayElapsed: SplashEvent get() = InitWithoutUpdate
    }
}
