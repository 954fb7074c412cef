/*
 * Presents a slice of a StateList as a mutable list, mapping each index by adding offset and
 * forwarding reads and writes to the parent list. The view remembers the parent's modification
 * count. Each of its own changes updates subSize and that count, so it keeps passing its checks,
 * while a change made to the parent by other means makes the next checked call throw
 * ConcurrentModificationException.
 */
package app.snapshot.list

import java.util.ConcurrentModificationException
import kotlin.jvm.internal.Ref
import runtime.Preconditions

internal class StateListSubList<T>(
    private val list: StateList<T>,
    private val offset: Int,
    end: Int
) : MutableList<T> {

    private var expectedModCount = list.modificationCount
    /**
     * Kept by hand rather than read from the parent, so every mutating method must adjust it.
     */
    private var subSize = end - offset

    override val size: Int get() = subSize

    override fun add(element: T): Boolean {
        checkForComodification()
        // Inserts at the view's end, not the parent's: with offset 2 and size 3 the element goes
        // to parent index 5.
        list.add(offset + size, element)
        subSize = size + 1
        expectedModCount = list.modificationCount
        return true
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        checkForComodification()
        val result = list.addAll(index + offset, elements)
        if (result) {
            // Only a successful add grows the view, and it grows by the full count of elements
            // passed.
            subSize = size + elements.size
            expectedModCount = list.modificationCount
        }
        return result
    }

    override fun listIterator(): MutableListIterator<T> = listIterator(0)

    override fun removeAt(index: Int) =
        checkForComodification().let {
            val result = list.removeAt(index + offset)
            subSize = size - 1
            expectedModCount = list.modificationCount
            result
        }

    override fun listIterator(index: Int): MutableListIterator<T> = checkForComodification().run {
        // The cursor is set one before index, so the iterator's first step lands on index; the
        // iterator is given this view rather than the parent.
        val cursor = Ref.IntRef().apply { element = index - 1 }
        StateListSubListIterator(cursor = cursor, list = this@StateListSubList)
    }

    override fun remove(element: T): Boolean {
        // Removes only the first match, as found by indexOf.
        val index = indexOf(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else {
            false
        }
    }

    override fun add(index: Int, element: T) = checkForComodification().let {
        list.add(index + offset, element)
        subSize = size + 1
        expectedModCount = list.modificationCount
    }

    override fun addAll(elements: Collection<T>) = addAll(size, elements)

    private fun checkForComodification() = if (list.modificationCount != expectedModCount) {
        throw ConcurrentModificationException()
    } else {
        Unit
    }

    /**
     * An empty view returns without the modification check and without touching the parent.
     */
    override fun clear() = if (size > 0) {
        checkForComodification()
        list.removeRange(offset, offset + size)
        subSize = 0
        expectedModCount = list.modificationCount
    } else {
        Unit
    }

    override fun contains(element: T) = indexOf(element) >= 0

    override fun containsAll(elements: Collection<T>) =
        elements.all { item ->
            contains(item)
        }

    override operator fun get(index: Int) =
        checkForComodification().run {
            checkElementIndex(index, size)
            list[index + offset]
        }

    override fun indexOf(element: T): Int {
        checkForComodification()
        for (index in offset until (offset + size)) {
            if (element == list[index]) {
                // The match is found at a parent index and turned back into a view index: offset 4
                // with a hit at 6 returns 2.
                return index - offset
            }
        }
        return -1
    }

    override fun isEmpty() = size == 0

    override fun iterator(): MutableIterator<T> = listIterator()

    override fun lastIndexOf(element: T): Int {
        checkForComodification()
        // For an empty view this range is empty, so -1 is returned.
        for (index in (offset + size - 1) downTo offset) {
            if (element == list[index]) {
                return index - offset
            }
        }

        return -1
    }

    override fun removeAll(elements: Collection<T>) =
        elements.fold(false) { changed, element ->
            remove(element) || changed
        }

    override fun retainAll(elements: Collection<T>) =
        checkForComodification().run {
            // retainRange's result is used as the number of removed elements: size 5 with a result
            // of 2 leaves size 3.
            val result = list.retainRange(elements, offset, offset + size)
            if (result > 0) {
                expectedModCount = list.modificationCount
                subSize = size - result
            }
            result > 0
        }

    override operator fun set(index: Int, element: T): T =
        checkElementIndex(index, size).run {
            checkForComodification().run {
                val previous = list.set(index + offset, element)
                expectedModCount = list.modificationCount
                previous
            }
        }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> = run {
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > size) {
            Preconditions.throwIllegalArgument("fromIndex or toIndex are out of bounds")
        }
        checkForComodification().run {
            // The child view captures its own expected count and offset over the same parent, and
            // its changes update only its own count and size, not this view's.
            StateListSubList(list = list, offset = offset + fromIndex, end = offset + toIndex)
        }
    }
}
