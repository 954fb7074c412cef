/*
 * Builds immutable lists from varargs or from any Iterable, using kotlinx.collections.immutable.
 */
package vs

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/** kotlinx.collections.immutable: `b` = persistentListOf, `d` = toImmutableList. */
object a_2 {
    /**
     * Called with no arguments, this gives the empty list that ImmutableLists.empty returns.
     */
    fun <E> b(vararg elements: E): ImmutableList<E> = persistentListOf(*elements)
    fun <E> d(elements: Iterable<E>): ImmutableList<E> = elements.toImmutableList()
}
