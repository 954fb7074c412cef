package to

import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

typealias c_2 = HttpResponse

fun c_2.f(): HttpStatusCode = status
fun HttpStatusCode.e0(): Int = value

/** The facade of HttpResponse's extensions: d is its request. */
object e_2 {
    fun d(response: c_2): HttpRequest = response.request
}
