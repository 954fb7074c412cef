package ue

/** A feedback category with its options ("servers"); an option is picked by its selected flag. */
data class FeedbackReason(val id: Int, val title: String, val servers: List<Server>) {
    data class Server(val id: Int, val title: String, val selected: Boolean = false)
}
