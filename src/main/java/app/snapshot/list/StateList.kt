package app.snapshot.list

import androidx.compose.runtime.snapshots.SnapshotStateList

internal typealias StateList<T> = SnapshotStateList<T>

/** Counts structural changes of the list; a sub-list compares it to spot changes made elsewhere. */
internal val <T> StateList<T>.modificationCount: Int get() = StateLists.structure(this)

/** Keeps only elements inside [start, end); returns how many were removed. */
internal fun <T> StateList<T>.retainRange(elements: Collection<T>, start: Int, end: Int): Int =
    StateLists.retainAllInRange(this, elements, start, end)

internal fun checkElementIndex(index: Int, size: Int) {
    if (index !in 0 until size) {
        throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
    }
}

/**
 * Read-only iterator over a sub-list: cursor holds the index of the element last returned (one before
 * the start at first). Writes through it are refused.
 */
internal class StateListSubListIterator<T>(
    private val cursor: kotlin.jvm.internal.Ref.IntRef,
    private val list: StateListSubList<T>,
) : MutableListIterator<T> {
    override fun hasPrevious() = cursor.element >= 0
    override fun nextIndex() = cursor.element + 1
    override fun previousIndex() = cursor.element
    override fun hasNext() = cursor.element < list.size - 1

    override fun next(): T {
        val next = cursor.element + 1
        checkElementIndex(next, list.size)
        cursor.element = next
        return list[next]
    }

    override fun previous(): T {
        val previous = cursor.element
        checkElementIndex(previous, list.size)
        cursor.element = previous - 1
        return list[previous]
    }

    override fun add(element: T) = modificationError()
    override fun remove() = modificationError()
    override fun set(element: T) = modificationError()

    private fun modificationError(): Nothing =
        throw IllegalStateException("Cannot modify a state list through an iterator")
}
