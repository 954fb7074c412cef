package app.support

/** What the FAQ screen reports to SupportViewModel. */
sealed class SupportEvent {
    data object Back : SupportEvent()
    data object Submit : SupportEvent()
    data object LoadContactLink : SupportEvent()
    data object Close : SupportEvent()

    /** The thank-you sheet is closed (its button or a dismissal). */
    data object HideBottomSheet : SupportEvent()

    /** The name typed; it goes out as the ticket's topic. */
    data class SelectTopic(val value: String) : SupportEvent()

    /** The e-mail address typed. */
    data class SelectContact(val value: String) : SupportEvent()

    /** The message typed. */
    data class SelectFaq(val value: String) : SupportEvent()
    data class SendEmail(val value: String) : SupportEvent()
    data class OpenSupportUrl(val value: String) : SupportEvent()
    data class OpenWebLink(val value: String) : SupportEvent()
}
