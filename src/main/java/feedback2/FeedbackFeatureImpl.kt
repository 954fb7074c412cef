package feedback2

import app.feature.FeedbackFeature
import kotlinx.coroutines.delay

/**
 * When to ask for a rating, and where a rating is left, over [FeedbackInteractor]. The sheet is
 * offered while connected, until the user rates, and at most once a day after it was last answered.
 * The connection time does not enter the rule: home writes it only after its check has started.
 */
class FeedbackFeatureImpl(private val interactor: FeedbackInteractor) : FeedbackFeature {

    override suspend fun prepare() {
        if (interactor.getFirstLaunchTime() == 0L) interactor.setFirstLaunchTime(System.currentTimeMillis())
    }

    override suspend fun waitFor(millis: Long) = delay(millis)

    override suspend fun clear() {
        interactor.setSessionCount(0)
        interactor.setRatingCount(0)
        interactor.setFirstLaunchTime(0)
    }

    override fun supportUrl(): String = interactor.getReviewUrl()

    override fun feedbackUrl(): String = interactor.getReviewUrl()

    override suspend fun shouldAskFeedback(isConnected: Boolean): Boolean =
        isConnected && interactor.getRatingCount() == 0L &&
            System.currentTimeMillis() - interactor.getPromptTime() >= PROMPT_INTERVAL

    override fun accept() {
        interactor.setRatingCount(interactor.getRatingCount() + 1)
        interactor.updatePromptTime()
    }

    override fun decline() = interactor.updatePromptTime()

    override fun setConnectionTime(millis: Long) = Unit

    private companion object {
        const val PROMPT_INTERVAL = 24 * 60 * 60 * 1000L
    }
}
