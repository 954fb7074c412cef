/*
 * Sits between callers and FeedbackReasonRepository for the feedback and rating-prompt flow. Most
 * calls pass straight through to the repository's stored counters and timestamps. Reasons are
 * mapped before they are returned, and submissions are built from the current geolocation URL and
 * the config. All state lives in the repository, so a value set here is what the matching getter
 * returns later.
 */
package feedback2

import app.config.GlobalConfig
import com.vpnapp.globalconfig.build.FlavorBuildType
import kc.GeolocationFeature
import kotlinx.coroutines.flow.firstOrNull
import nh.AppStrings
import qe.FeedbackRequestMapper
import qe.ReasonMapper
import ue.FeedbackReason
import ue.FeedbackRequest
import xb.FeedbackException

class FeedbackInteractor(
    private val reasonRepository: FeedbackReasonRepository,
    private val geolocationFeature: GeolocationFeature,
    private val globalConfig: GlobalConfig
) {
    /**
     * @return Last prompt time in millis since unix epoch
     */
    fun getPromptTime(): Long {
        return reasonRepository.getPromptTime()
    }

    suspend fun getFeedbackReasons(): List<FeedbackReason> {
        // Any reason the mapper turns into null is dropped, so this list can be shorter than the
        // repository's.
        return reasonRepository.getFeedbackReasons().mapNotNull { ReasonMapper.map(it) }
    }

    fun getReviewUrl(): String {
        // The when has no else branch, so every new build type needs its own URL here.
        return when (globalConfig.buildParams.buildType) {
            FlavorBuildType.FREE_APK -> "https://g.page/r/REVIEW_ID_PLACEHOLDER/review"
            FlavorBuildType.PLAY_MARKET -> "https://play.google.com/store/apps/details?id=com.example.vpnapp"
            FlavorBuildType.AMAZON -> "amzn://apps/android?asin=ASIN_PLACEHOLDER"
            FlavorBuildType.HUAWEI -> "https://appgallery.huawei.com/app/APP_ID_PLACEHOLDER"
        }
    }

    fun getSessionCount(): Long {
        return reasonRepository.getSessionCount()
    }

    fun getRatingCount(): Long {
        return reasonRepository.getRatingCount()
    }

    fun getFirstLaunchTime(): Long {
        return reasonRepository.getFirstLaunchTime()
    }

    fun setSessionCount(value: Long) {
        reasonRepository.setSessionCount(value)
    }

    fun setRatingCount(value: Long) {
        reasonRepository.setRatingCount(value)
    }

    suspend fun submitFeedback(request: FeedbackRequest) {
        // Only the first geolocation emission is read. An empty flow or a null URL throws
        // FeedbackException before anything is sent.
        val config = geolocationFeature.geolocation().firstOrNull()
        val url = config?.url ?: throw FeedbackException(AppStrings.geolocationError)
        val mappedRequest = FeedbackRequestMapper.map(
            feedbackRequest = request,
            baseUrl = url,
            brand = globalConfig.apiUrl
        )
        reasonRepository.submitFeedback(mappedRequest)
        // The rating count goes up only after the repository submit returns without throwing.
        reasonRepository.setRatingCount(reasonRepository.getRatingCount() + 1)
    }

    /**
     * Saves the current time as the last prompt time.
     */
    fun updatePromptTime() {
        // Uses wall-clock millis, which matches the epoch time that getPromptTime documents.
        reasonRepository.setPromptTime(System.currentTimeMillis())
    }

    fun setFirstLaunchTime(value: Long) {
        reasonRepository.setFirstLaunchTime(value)
    }
}
