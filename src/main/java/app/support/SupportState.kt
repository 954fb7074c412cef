package app.support

import androidx.annotation.StringRes
import app.resources.AppStrings
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The FAQ screen's state: the questions, the social links, the contact form (name, e-mail, message and
 * their errors) and whether the sheet that thanks for a sent message is up.
 */
data class SupportState(
    val items: ImmutableList<SupportItem> = persistentListOf(),
    val socialLinks: List<SocialLink> = emptyList(),
    val isBottomSheetVisible: Boolean = false,
    val name: String = "",
    val email: String = "",
    val message: String = "",
    @StringRes val error: Int? = null,
    @StringRes val messageError: Int? = null,
)

/** A question and its answer. */
data class SupportItem(
    @StringRes val title: Int,
    @StringRes val description: Int,
)

/** A social page the screen offers a button for; [link] is its address. */
sealed class SocialLink(@StringRes val link: Int) {
    data object YouTube : SocialLink(AppStrings.faq_youtube_link)
    data object Facebook : SocialLink(AppStrings.faq_facebook_link)
    data object Telegram : SocialLink(AppStrings.faq_telegram_link)
}
