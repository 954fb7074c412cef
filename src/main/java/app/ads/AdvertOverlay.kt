package app.ads

/** Whether a full-screen ad is on top of the app: true while an interstitial is being shown. */
object AdvertOverlay {
    @Volatile
    private var showing = false

    fun isShowing(): Boolean = showing

    suspend fun <T> whileShowing(show: suspend () -> T): T {
        showing = true
        try {
            return show()
        } finally {
            showing = false
        }
    }
}
