package feature.rate.presentation

/** A question of the rate screen and its answer options; an answer is picked by (question id, option id). */
data class Question(val id: String, val title: String, val options: List<Option>) {
    data class Option(val id: String, val text: String, val selected: Boolean)
}
