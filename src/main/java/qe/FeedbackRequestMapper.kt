/*
 * Builds the API payload from a FeedbackRequest by copying its reasons, option ids and text, then
 * adding the caller's base URL and brand.
 */
package qe

import api.FeedbackRequestPayload
import ue.FeedbackRequest

object FeedbackRequestMapper {
    fun map(feedbackRequest: FeedbackRequest, baseUrl: String, brand: String) = FeedbackRequestPayload(
        reasons = feedbackRequest.reasons,
        serversId = feedbackRequest.serversId,
        text = feedbackRequest.text,
        baseUrl = baseUrl,
        brand = brand,
    )
}
