package app.about

/** The version text of the About screen, "<region> (<region code>)". */
data class AboutState(val versionName: String = "")

sealed class AboutEvent {
    object BackClick : AboutEvent()
    object PrivacyClick : AboutEvent()
    object TermsClick : AboutEvent()
}
