// Stand-in for the store's in-app review SDK: reports whether the review flow can start.
package feedback

class AppReviewService(private val available: Boolean = true) {
    fun isAvailable(): Boolean = available
}
