/*
 * Fetches the telegraph's host list and decodes the JSON body into DomainInfo using the injected
 * Json. Default request settings come from ApiDefaultRequest, which is given this instance, and
 * the path in fetchDomainInfo carries no host of its own.
 */
package app.update

import app.config.GlobalConfig
import app.update.model.DomainInfo
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The client of the telegraph host, which names the hosts the app should use now.
 */
class TelegraphApi(
    val config: GlobalConfig,
    json: Json,
) {
    private val httpClient = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(json)
        }
        defaultRequest(ApiDefaultRequest(this@TelegraphApi))
    }

    /**
     * body() decodes into DomainInfo, and its fields default to null when the JSON leaves them
     * out.
     */
    suspend fun fetchDomainInfo(): DomainInfo = httpClient.get("domain/lite/info.json").body()
}
