package feature.rate.presentation

import androidx.annotation.StringRes
import ue.FeedbackReason

/**
 * The rate screen: the reason groups with their picked options, the user's own reason (the comment),
 * an error for the comment, the rating and whether the feedback was sent.
 */
data class RateUiState(
    val groups: List<FeedbackReason> = emptyList(),
    val draft: Draft? = null,
    @StringRes val error: Int? = null,
    val rating: Int = 0,
    val success: Boolean = false,
) {
    /** The user's own reason: the comment and the reason and option ids it is sent under. */
    data class Draft(val text: String, val reasonId: Int, val serverId: Int)

    fun isSuccess() = success

    fun questions(): List<Question> = groups.map { group ->
        Question(group.id.toString(), group.title, group.servers.map { Question.Option(it.id.toString(), it.title, it.selected) })
    }

    fun clearError() = copy(error = null)

    fun reportRate(previous: Int, current: Int) = copy(rating = current)

    fun onSuccess() = copy(success = true)

    fun toggle(questionId: String, optionId: String) = copy(
        groups = groups.map { group ->
            if (group.id.toString() != questionId) group
            else group.copy(servers = group.servers.map { if (it.id.toString() == optionId) it.copy(selected = !it.selected) else it })
        },
    )

    /** With the reasons loaded, the last one offering a single option is the user's own: the comment goes with it. */
    fun withReasons(reasons: List<FeedbackReason>) = copy(
        groups = reasons,
        draft = draft ?: reasons.lastOrNull { it.servers.size == 1 }?.let { Draft("", it.id, it.servers.single().id) },
    )
}
