package ru.calvovel.android.player.shared.domain.models

import org.junit.Assert.assertEquals
import org.junit.Test

class SerialContentPositionUtilsTest {

    private fun position(positionMs: Long, durationMs: Long, episode: Int?) =
        ContentPosition(0, 1L, positionMs, durationMs, 10L, null, episodeNumber = episode)

    @Test
    fun averagesCompletedEpisodesWithCurrentOne() {
        // episode 2 of 3 at 40%: (1 * 100 + 40) / 3 = 46.67, rounded
        assertEquals(47, SerialContentPositionUtils.calculateListenPercent(position(24_000, 60_000, 2), 3))
        assertEquals(0, SerialContentPositionUtils.calculateListenPercent(position(0, 60_000, 1), 4))
    }

    @Test
    fun unknownTotalsOrLengthsGiveSafeValues() {
        assertEquals(0, SerialContentPositionUtils.calculateListenPercent(position(30_000, 60_000, 3), null))
        assertEquals(0, SerialContentPositionUtils.calculateListenPercent(position(30_000, 60_000, 3), 0))
        assertEquals(0, SerialContentPositionUtils.calculateListenPercent(position(30_000, 60_000, null), 4))
        // a chapter of unknown length counts as not started
        assertEquals(50, SerialContentPositionUtils.calculateListenPercent(position(30_000, 0, 3), 4))
        // an episode number past the total is clamped to 100
        assertEquals(100, SerialContentPositionUtils.calculateListenPercent(position(60_000, 60_000, 6), 4))
    }

    @Test
    fun secondsTruncateAndTimeLeftIsNotClamped() {
        val p = ContentPosition(0, 1L, 1_999, 5_000, 10L, null)
        assertEquals(1L, p.positionInSec)
        assertEquals(3L, p.timeLeftInSec)
        assertEquals(-1L, ContentPosition(0, 1L, 6_000, 5_000, 10L, null).timeLeftInSec)
    }
}
