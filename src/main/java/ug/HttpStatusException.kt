package ug

/**
 * An HTTP answer whose status the response validator refuses.
 */
open class HttpStatusException(
    message: String,
    val statusCode: Int,
    cause: Throwable,
) : RuntimeException(message, cause)

/**
 * A 400 on a path where the request's own content was refused (the support ticket).
 */
class BadRequestException(
    message: String,
    statusCode: Int,
    cause: Throwable,
) : HttpStatusException(message, statusCode, cause)

object HttpStatusRanges {
    val redirectRange = 300..399
    val clientErrorRange = 400..499
    val serverErrorRange = 500..599
}
