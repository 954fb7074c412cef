package app.feedback

import kotlinx.serialization.Serializable

/** A support ticket: its topic, the sender's e-mail address and the message. */
@Serializable
data class FeedbackRequest(
    val topic: String,
    val email: String,
    val message: String,
)
