package app.main

/**
 * What the menu shows: the three sheets, the loading and banner flags, and the build's title and version.
 */
data class State(
    val showPremium: Boolean = false,
    val showRateApp: Boolean = false,
    val showRemoveAds: Boolean = false,
    val isSplashVisible: Boolean = true,
    val isBannerVisible: Boolean = true,
    val isLoading: Boolean = false,
    val isProgressVisible: Boolean = false,
    val isCacheCleared: Boolean = false,
    val title: String = "",
    val version: String = "",
)

/** Dismiss reduces with this too, so it closes the sheets as well. */
object HideLoadingAction : (State) -> State {
    override fun invoke(state: State) =
        state.copy(isLoading = false, showPremium = false, showRateApp = false, showRemoveAds = false)
}

object ShowLoadingAction : (State) -> State {
    override fun invoke(state: State) = state.copy(isLoading = true)
}

object HideBannerAction : (State) -> State {
    override fun invoke(state: State) = state.copy(isBannerVisible = false)
}

object HideSplashAction : (State) -> State {
    override fun invoke(state: State) = state.copy(isSplashVisible = false)
}

object HideProgressAction : (State) -> State {
    override fun invoke(state: State) = state.copy(isProgressVisible = false)
}

object CacheClearedAction : (State) -> State {
    override fun invoke(state: State) = state.copy(isCacheCleared = true)
}

class ShowInfoAction(private val title: String, private val version: String) : (State) -> State {
    override fun invoke(state: State) = state.copy(title = title, version = version)
}
