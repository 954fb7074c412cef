package splash

/** Which part of the splash animation plays: the intro once, then the loop. */
enum class SplashPhase { Start, End }

/**
 * The splash screen's state. The screen reads it through c() (phase), d() (the update's URL),
 * e() (update loading) and f() (update sheet shown).
 */
data class SplashState(
    val phase: SplashPhase = SplashPhase.Start,
    val telegraphUrl: String? = null,
    val isLoading: Boolean = false,
    val isPopupVisible: Boolean = false,
) {
    fun c() = phase
    fun d() = telegraphUrl
    fun e() = isLoading
    fun f() = isPopupVisible
}
