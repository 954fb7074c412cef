/*
 * Keeps four feedback values in preferences under fixed keys: the prompt time, the session count,
 * the rating count and the first launch time. Loading reasons and posting feedback go straight to
 * FeedbackSubmitter. The class keeps no copies, so each getter reads storage anew.
 */
package feedback2

import api.FeedbackRequestPayload
import api.ReasonDto
import app.storage.PreferencesStorage
import feedback.FeedbackSubmitter

/** The feedback counters in preferences; the reasons and the posting through FeedbackSubmitter. */
class FeedbackReasonRepository(
    private val submitter: FeedbackSubmitter,
    private val storage: PreferencesStorage,
) {
    fun getPromptTime(): Long = storage.getLong(PROMPT_TIME)

    /**
     * The storage's putLong takes the value first and the key second.
     */
    fun setPromptTime(value: Long) = storage.putLong(value, PROMPT_TIME)

    fun getSessionCount(): Long = storage.getLong(SESSION_COUNT)

    fun setSessionCount(value: Long) = storage.putLong(value, SESSION_COUNT)

    fun getRatingCount(): Long = storage.getLong(RATING_COUNT)

    fun setRatingCount(value: Long) = storage.putLong(value, RATING_COUNT)

    fun getFirstLaunchTime(): Long = storage.getLong(FIRST_LAUNCH_TIME)

    fun setFirstLaunchTime(value: Long) = storage.putLong(value, FIRST_LAUNCH_TIME)

    suspend fun getFeedbackReasons(): List<ReasonDto> = submitter.loadCategories()

    suspend fun submitFeedback(payload: FeedbackRequestPayload) = submitter.submitFeedback(payload)

    /**
     * Saved values are found only under these exact key strings, so renaming a key loses what was
     * stored under it.
     */
    private companion object {
        const val PROMPT_TIME = "feedback_prompt_time"
        const val SESSION_COUNT = "feedback_session_count"
        const val RATING_COUNT = "feedback_rating_count"
        const val FIRST_LAUNCH_TIME = "feedback_first_launch_time"
    }
}
