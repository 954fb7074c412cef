/*
 * Supplies per-request defaults for a Ktor client that belongs to a TelegraphApi owner: a base URL
 * from the owner's config, a JSON content type, and a user agent built from the build version.
 */
package app.update

import app.useragent.buildUserAgent
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

class ApiDefaultRequest(
    private val owner: TelegraphApi
) : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(builder: DefaultRequest.DefaultRequestBuilder) {
        builder.host = owner.config.telegraphUrl
        builder.url(owner.config.telegraphUrl)

        builder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        builder.header("user-agent", buildUserAgent(owner.config.buildParams.version))
    }
}
