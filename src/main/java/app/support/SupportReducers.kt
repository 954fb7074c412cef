package app.support

import geodata.ConfigData

/** The social links are offered once the geolocation answered. */
class GeolocationStateReducer(private val config: ConfigData?) : (SupportState) -> SupportState {
    override fun invoke(state: SupportState) = state.copy(
        socialLinks = if (config == null) emptyList() else listOf(SocialLink.YouTube, SocialLink.Facebook, SocialLink.Telegram),
    )
}

/** The e-mail address typed; it clears the e-mail error. */
class ContactSelectedReducer(private val value: String) : (SupportState) -> SupportState {
    override fun invoke(state: SupportState) = state.copy(email = value, error = null)
}

/** The name typed. */
class TopicSelectedReducer(private val value: String) : (SupportState) -> SupportState {
    override fun invoke(state: SupportState) = state.copy(name = value)
}

/** The message typed; it clears the message error. */
class FaqSelectedReducer(private val value: String) : (SupportState) -> SupportState {
    override fun invoke(state: SupportState) = state.copy(message = value, messageError = null)
}

/** An empty form and no sheet; the questions and links stay. */
object ResetReducer : (SupportState) -> SupportState {
    override fun invoke(state: SupportState) = SupportState(items = state.items, socialLinks = state.socialLinks)
}

/** The message went out: the form is emptied and the thank-you sheet shown. */
object FeedbackSentReducer : (SupportState) -> SupportState {
    override fun invoke(state: SupportState) = ResetReducer(state).copy(isBottomSheetVisible = true)
}
