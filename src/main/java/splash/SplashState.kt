package splash

/** Which part of the splash animation plays: the intro once, then the loop. */
enum class SplashPhase { Start, End }

/** The splash screen's state. */
data class SplashState(
    val phase: SplashPhase = SplashPhase.Start,
    val telegraphUrl: String? = null,
    val isLoading: Boolean = false,
    val isPopupVisible: Boolean = false,
)
