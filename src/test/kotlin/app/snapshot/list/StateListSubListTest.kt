/*
 * Checks StateListSubList as a live window from offset up to end over a snapshot state list:
 * writes through it reach the list, and a change made to the list directly makes the view throw.
 */
package app.snapshot.list

import androidx.compose.runtime.mutableStateListOf
import org.junit.Assert.assertEquals
import org.junit.Test

class StateListSubListTest {
    @Test
    fun writesReachTheListAndAnOutsideChangeMakesItThrow() {
        val list = mutableStateListOf(0, 1, 2, 3, 4, 5)
        val sub = StateListSubList(list, offset = 1, end = 4)

        sub.add(9)
        sub.removeAt(0)
        sub[0] = 7
        // Trace: the window starts as 1, 2, 3; add puts 9 at its end, before 4; removeAt(0) drops
        // 1; set puts 7 where 2 was.
        assertEquals(listOf(0, 7, 3, 9, 4, 5), list.toList())
        assertEquals(listOf(7, 3, 9), sub.iterator().asSequence().toList())

        list.add(6)
        try {
            sub[0]
            throw AssertionError("no ConcurrentModificationException")
        } catch (expected: ConcurrentModificationException) {
        }
    }

    @Test
    fun retainAllKeepsOnlyGivenElementsInsideTheView() {
        val list = mutableStateListOf(1, 2, 3, 2, 1)
        val sub = StateListSubList(list, offset = 1, end = 4)

        sub.retainAll(listOf(1, 3))
        // The window 2, 3, 2 keeps only 3; the 1s outside it stay.
        assertEquals(listOf(1, 3, 1), list.toList())
        assertEquals(1, sub.size)
    }
}
