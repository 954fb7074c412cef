package app.faq

import app.feedback.FeedbackRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import network.NetworkClient

/** Sends the contact form to the API host as a support ticket. */
class FaqInteractor(private val networkClient: NetworkClient) {

    /** Throws what the request throws: a refused ticket is a BadRequestException (see ResponseStatusHandler). */
    suspend fun sendFeedback(request: FeedbackRequest) {
        networkClient.httpClient().post(TICKET_PATH) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }

    private companion object {
        const val TICKET_PATH = "v2/user/support/ticket"
    }
}
