/*
 * Actions the rate screen can report: submit, back, close, comment edits, rating changes as old
 * and new values, and answer toggles.
 */
package feature.rate.presentation

sealed class FeedbackReasonEvent {
    data object Submit : FeedbackReasonEvent()
    data object Back : FeedbackReasonEvent()
    data object Close : FeedbackReasonEvent()
    data class ReasonChanged(val text: String) : FeedbackReasonEvent()
    data class RatingSelected(val previous: Int, val current: Int) : FeedbackReasonEvent()
    data class AnswerToggled(val questionId: String, val optionId: String) : FeedbackReasonEvent()
}
