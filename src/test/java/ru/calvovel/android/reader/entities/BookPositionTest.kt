package ru.calvovel.android.reader.entities

import org.junit.Assert.assertEquals
import org.junit.Test

class BookPositionTest {

    private fun compare(a: String, b: String?, lowerMargin: Boolean = false) =
        BookPosition(a).greater(BookPosition(b), lowerMargin)

    @Test
    fun comparesPointersLevelByLevelAsNumbers() {
        assertEquals(0, compare("/2/5.3", "/2/5.3"))
        assertEquals(1, compare("/10/1", "/9/7"))
        assertEquals(1, compare("/3/0.0", "/2/9.9"))
        assertEquals(-1, compare("/2/5.3", "/2/5.12"))
        assertEquals(0, compare("/2/5", "/2/5.0"))
    }

    @Test
    fun deeperPointerIsGreaterWhenSharedLevelsAreEqual() {
        assertEquals(-1, compare("/2/5", "/2/5/1"))
        assertEquals(1, compare("/2/5/1", "/2/5"))
    }

    @Test
    fun argumentWithoutPointerCountsAsGreater() {
        assertEquals(-1, compare("/2/5", null))
    }

    @Test
    fun lowerMarginDropsTheArgumentsOffsetAndMovesAZeroOffsetOn() {
        assertEquals(0, compare("/2/5", "/2/5.7", lowerMargin = true))
        assertEquals(-1, compare("/2/5.0", "/2/5.3"))
        assertEquals(1, compare("/2/5.0", "/2/5.3", lowerMargin = true))
    }
}
