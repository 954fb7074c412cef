/*
 * Feedback screen state holder: it loads the available reasons when created, then turns each
 * incoming event into a state reducer, a navigation command or a submit request. Submitting reads
 * the current state, builds a FeedbackRequest from the selected servers and the free-text draft,
 * and sends it on the IO dispatcher. A failed send becomes a one-off error effect, not a state
 * change.
 */
package feature.rate.presentation

import base.BaseViewModel
import com.vpnapp.viewmodel.NavigationCommand
import feedback2.FeedbackInteractor
import kotlinx.coroutines.Dispatchers
import request.FeedbackRequest
import resources.AppStrings
import uistate.FeedbackException
import uistate.StateContainer
import java.net.UnknownHostException

class FeedbackReasonViewModel(val feedbackReasonInteractor: FeedbackInteractor) :
    BaseViewModel<RateUiState, FeedbackReasonEvent>(
        StateContainer.Value(RateUiState()),
    ) {
    init {
        // Loading starts at construction, so the reasons are fetched before any event arrives.
        loadReasons()
    }

    private fun updateReasonText(text: String) {
        // Editing the text also clears any shown error, so typing dismisses the too-long message;
        // with no draft the edit is dropped.
        setState(
            reducer = {
                it.copy(draft = it.draft?.copy(text = text), error = null)
            },
        )
    }

    private fun navigateBack() {
        // The error is cleared before leaving so it does not reappear on return.
        setState(reducer = { it.clearError() })
        navigate(NavigationCommand.Back)
    }

    private fun loadReasons() {
        launch(Dispatchers.IO) {
            val reasons = feedbackReasonInteractor.getFeedbackReasons()
            setState(reducer = { it.withReasons(reasons) })
        }
    }

    private fun showError(error: Throwable?) {
        val exception =
            if (error is UnknownHostException) {
                FeedbackException(AppStrings.errorNoInternet)
            } else {
                FeedbackException(AppStrings.errorGeneric)
            }
        sendEffect(effect = exception)
    }

    private fun onRatingSelected(
        previous: Int,
        current: Int,
    ) {
        setState(
            reducer = {
                it.reportRate(previous, current)
            },
        )
    }

    private fun submitFeedback() {
        val state = stateFlow.value.state
        // The own reason text is limited to 1000 characters
        val tooLongText = (state.draft?.text?.length ?: 0) > 1000
        // Checked before anything is built: 1001 characters sets the error and sends nothing,
        // while exactly 1000 passes.
        if (tooLongText) {
            setState(
                reducer = { it.copy(error = AppStrings.errorTextTooLong) },
            )
            return
        }
        val draft = state.draft
        // A group counts as chosen when at least one of its servers is selected.
        val selectedGroups = state.groups.filter { group -> group.servers.any { it.selected } }
        val reasons =
            buildList {
                addAll(selectedGroups.map { it.id.toString() })
                // Example: chosen groups 3 and 5 plus draft text "slow" with reasonId 9 give
                // reasons ["3", "5", "9"]; with blank text it is ["3", "5"].
                if (draft != null && !draft.text.isBlank()) {
                    add(draft.reasonId.toString())
                }
            }
        val serverIds =
            selectedGroups
                .flatMap { group -> group.servers.filter { it.selected } }
                .map { it.id.toString() }
        // The draft's server is added under the same non-blank rule, so it stays paired with the
        // draft's reason.
        val draftServersId =
            if (draft != null && !draft.text.isNullOrBlank()) {
                listOf(draft.serverId.toString())
            } else {
                emptyList()
            }
        val request =
            FeedbackRequest(
                reasons = reasons,
                serversId = serverIds + draftServersId,
                text = draft?.text,
            )

        launch(Dispatchers.IO) {
            // The no-internet message appears only when the failure is an UnknownHostException. Any
            // other failure gives the generic message.
            runCatching { feedbackReasonInteractor.submitFeedback(request = request) }
                .onFailure { showError(error = it) }
                .onSuccess { updateState { it.onSuccess() } }
        }
    }

    override fun handleEvent(event: FeedbackReasonEvent) {
        when (event) {
            FeedbackReasonEvent.Submit -> submitFeedback()
            is FeedbackReasonEvent.ReasonChanged -> updateReasonText(text = event.text)
            is FeedbackReasonEvent.RatingSelected -> onRatingSelected(previous = event.previous, current = event.current)
            is FeedbackReasonEvent.AnswerToggled -> setState(reducer = { it.toggle(event.questionId, event.optionId) })
            FeedbackReasonEvent.Back -> navigateBack()
            FeedbackReasonEvent.Close -> navigate(NavigationCommand.Close)
        }
    }
}
