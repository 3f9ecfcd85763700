package ru.calvovel.android.player.shared.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class FormatTimeUtilsTest {

    @Test
    fun hoursShownOnlyForTracksOfAnHourOrMore() {
        assertEquals("01:02:05", formatTimeWithoutHours(3725, 4000))
        assertEquals("00:02:05", formatTimeWithoutHours(125, 3600))
        assertEquals("02:05", formatTimeWithoutHours(125, 600))
        // the short form drops whole hours of the position
        assertEquals("02:05", formatTimeWithoutHours(3725, 600))
    }

    @Test
    fun negativeStartIsShownAsZero() {
        assertEquals("00:00", formatTimeWithoutHours(-5, 600))
    }
}
