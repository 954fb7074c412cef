package pp

/** kotlin.collections: `k` = emptyList. */
object s_2 {
    fun <T> k(): List<T> = emptyList()
}
