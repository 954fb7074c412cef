package api

/** A feedback category and its options, as FeedbackSubmitter builds them. */
data class ReasonDto(val id: Int, val title: String, val options: List<Item>) {
    data class Item(val id: Int, val title: String)
}
