package api

import kotlinx.serialization.Serializable

/** The body posted to v4/feedbacks. */
@Serializable
data class FeedbackRequestPayload(
    val reasons: List<String>,
    val serversId: List<String>,
    val text: String?,
    val baseUrl: String,
    val brand: String,
)
