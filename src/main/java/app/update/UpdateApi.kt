/*
 * Fetches the app's version list with its own Ktor client on the OkHttp engine. The base URL comes
 * from GlobalConfig.telegraphUrl, and responses are decoded with the Json passed in. fetchUpdate
 * picks a relative path from the build type and decodes the body as BasePayloadResponse.
 */
package app.update

import app.BuildConfig
import app.build.BuildType
import app.config.GlobalConfig
import app.network.BasePayloadResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class UpdateApi(
    val globalConfig: GlobalConfig,
    json: Json,
) {
    private val httpClient = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(json)
        }
        defaultRequest {
            url(globalConfig.telegraphUrl)
        }
    }

    suspend fun fetchUpdate(): BasePayloadResponse {
        // Development builds read their own version list.
        val path = when (BuildType.from(BuildConfig.BUILD_TYPE)) {
            BuildType.DEBUG,
            BuildType.RELEASE_DEV,
            BuildType.UNKNOWN,
                -> "update/lite/dev-versions.json"

            BuildType.DEBUG_PROD,
            BuildType.RELEASE,
                -> "update/lite/versions.json"
        }
        // The relative path is resolved against the telegraphUrl default, and a body that cannot
        // be decoded as BasePayloadResponse makes body() throw.
        return httpClient.get(path).body()
    }
}
