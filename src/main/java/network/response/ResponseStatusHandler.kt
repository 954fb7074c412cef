/*
 * Turns an HTTP response status into an exception. The code is read from the context, printed, and
 * matched against the redirect, server-error and client-error ranges and against 600 and above,
 * each of which throws. Codes outside all of those return normally. For client errors, only a 400
 * on a listed path becomes BadRequestException, and every other client error throws oo.c_2.
 */
package network.response

import ug.BadRequestException
import ug.HttpStatusException
import ug.HttpStatusRanges
import to.e0
import to.f
import wo.o0_2

internal class ResponseStatusHandler {
    suspend fun invokeTyped(context: to.c_2) {
        val statusCode = context.f().e0()
        println("HTTP status: $statusCode")

        // Branches are tested in order, so a code that falls in more than one range takes the
        // first match.
        when (statusCode) {
            in HttpStatusRanges.redirectRange -> throw HttpStatusException("RedirectResponseException", statusCode, RuntimeException("RedirectResponseException"))
            in HttpStatusRanges.serverErrorRange -> throw HttpStatusException("ServerResponseException", statusCode, RuntimeException("ServerResponseException"))
            in HttpStatusRanges.clientErrorRange -> {

                // On these paths a 400 is raised as BadRequestException
                val ignoreErrorCodePaths = listOf(
                    "v2/user/support/ticket"
                )
                val path = o0_2.a(to.e_2.d(context).url).path
                // Matching is by substring, so any path containing the entry counts, such as one
                // with an id after it.
                val shouldIgnoreErrorCode = ignoreErrorCodePaths.any { it in path }
                if (!shouldIgnoreErrorCode) {
                    throw oo.c_2(context, "ClientRequestException")
                } else {
                    when (statusCode) {
                        400 -> throw BadRequestException(
                            "ClientRequestException",
                            statusCode,
                            RuntimeException("ClientRequestException")
                        )
                        else -> throw oo.c_2(context, "ClientRequestException")
                    }
                }
            }
            in 600..Int.MAX_VALUE -> throw HttpStatusException("ResponseException", statusCode, RuntimeException("ResponseException"))
        }
    }
}
