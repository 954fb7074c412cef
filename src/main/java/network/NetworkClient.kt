package network

import app.network.BasePayloadResponse
import app.update.MainApi
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText

/**
 * The API host's client for the app's features.
 */
class NetworkClient(private val mainApi: MainApi) {

    fun httpClient(): HttpClient = mainApi.httpClient

    /**
     * GETs url with the headers and the query (null values are left out); the answer's text is the
     * body, null when empty.
     */
    suspend fun request(
        url: String,
        headers: Map<String, String>,
        query: Array<out Pair<String, Any?>>,
    ): BasePayloadResponse {
        val response = mainApi.httpClient.get(url) {
            headers.forEach { (name, value) -> header(name, value) }
            query.forEach { (name, value) -> parameter(name, value) }
        }
        return BasePayloadResponse(response.bodyAsText().ifEmpty { null })
    }
}
