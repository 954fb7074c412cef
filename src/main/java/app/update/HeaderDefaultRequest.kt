/*
 * Supplies per-request defaults for a Ktor client that belongs to a MainApi owner: a base URL from
 * config.apiUrl, a JSON content type, a user agent built from the build version, and a UUID-APP
 * header whose value is read from AppUuid.get().
 */
package app.update

import app.useragent.buildUserAgent
import app.uuid.AppUuid
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

class HeaderDefaultRequest(
    private val owner: MainApi
) : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(builder: DefaultRequest.DefaultRequestBuilder) {
        builder.host = owner.config.apiUrl
        builder.url(owner.config.apiUrl)

        builder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        builder.header("user-agent", buildUserAgent(owner.config.buildParams.version))
        builder.header("UUID-APP", AppUuid.get())
    }
}
