package app.update

import app.config.GlobalConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import network.response.ResponseStatusHandler

/**
 * The client of the API host: relative paths resolve against config.apiUrl as it is at each request.
 */
class MainApi(
    val config: GlobalConfig,
    json: Json,
) {
    val httpClient = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(json)
        }
        defaultRequest(HeaderDefaultRequest(this@MainApi))
        HttpResponseValidator {
            validateResponse { ResponseStatusHandler().invokeTyped(it) }
        }
    }
}
