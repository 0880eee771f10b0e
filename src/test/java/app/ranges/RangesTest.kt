/*
 * Checks the range types against fixed expectations. Iterators yield each step up to the bound and
 * then throw, every empty range equals any other and hashes to -1, and non-empty ranges compare,
 * hash and print by their two ends.
 */
package app.ranges

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RangesTest {

    @Test
    fun iterationYieldsEachValueOnceThenStops() {
        assertEquals(listOf(1, 3, 5), IntProgressionIterator(1, 5, 2).asSequence().toList())
        // A negative step counts down and still includes the end value, so 5 then 4.
        assertEquals(listOf(5, 4), IntProgressionIterator(5, 4, -1).asSequence().toList())
        // The start is already past the end for a positive step, so nothing is yielded.
        val empty = IntProgressionIterator(3, 1, 1)
        assertFalse(empty.hasNext())
        assertThrows(NoSuchElementException::class.java) { empty.nextInt() }
        assertEquals(listOf(3L, 4L, 5L), LongRange(3, 5).toList())
        assertEquals(emptyList<Any>(), LongRange(5, 3).toList())
        assertThrows(UnsupportedOperationException::class.java) { LongRange(1, 2).iterator().remove() }
    }

    @Test
    fun emptinessEqualityAndText() {
        assertTrue(IntRange(5, 1).isEmpty())
        assertEquals(IntRange.EMPTY, IntRange(5, 1))
        assertEquals(-1, IntRange(9, 2).hashCode())
        assertEquals(IntRange(2, 5), IntRange(2, 5))
        // The hash is 31 times the first value plus the last: 31 * 2 + 5 = 67.
        assertEquals(67, IntRange(2, 5).hashCode())
        assertNotEquals(IntRange(2, 5), IntRange(2, 6))
        assertTrue(IntRange(2, 5).contains(5))
        assertFalse(IntRange(2, 5).contains(6))
        assertEquals("2..5", IntRange(2, 5).toString())
        // Both ranges are empty, so they are equal although their ends differ.
        assertEquals(LongRange(5, 1), LongRange(9, 2))
        assertEquals(-1, LongRange(9, 2).hashCode())
        assertEquals(67, LongRange(2, 5).hashCode())
        assertNotEquals(LongRange(2, 5), LongRange(3, 5))
        assertEquals("2..5", LongRange(2, 5).toString())
    }
}
