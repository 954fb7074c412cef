package collection

import androidx.compose.runtime.collection.MutableVector

/** The runtime's MutableVector over content whose first size slots are its elements, with the calls node code makes. */
class GrowableArray<T>(content: Array<T?>, size: Int) {
    private val vector: MutableVector<T> = GrowableArrays.create(content, size)

    fun add(element: T): Boolean = vector.add(element)

    fun removeAt(index: Int): T = vector.removeAt(index)

    fun size(): Int = vector.size

    fun isNotEmpty(): Boolean = vector.isNotEmpty()

    /** The backing storage: elements in the first size() slots, then nulls. */
    fun items(): Array<T?> = GrowableArrays.content(vector)

    fun clear() = vector.clear()
}
