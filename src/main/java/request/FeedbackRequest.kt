package request

/** What the rate screen sends: the picked reason ids, their option ids and the comment. */
data class FeedbackRequest(val reasons: List<String>, val serversId: List<String>, val text: String?)
