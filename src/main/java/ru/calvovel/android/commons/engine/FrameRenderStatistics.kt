/*
 * Holds the bad-frame summary built by FrameRenderCallback and can rebuild it from a
 * space-separated string.
 */
package ru.calvovel.android.commons.engine

data class FrameRenderStatistics(
    val badFramesCount: Long,
    val badFramesAverageRenderTime: Long,
    val badFrameMaxRenderTime: Long
) {
    companion object {
        fun parse(string: String): FrameRenderStatistics {
            // "3 40 55" gives count 3, average 40 and max 55. A non-numeric part throws
            // NumberFormatException here, and the wrong number of parts fails the check with
            // IllegalStateException.
            val values = string.split(" ").map { it.toLong() }
            check(values.size == 3) { "Must be 3 values for parse to FrameRenderStatistics, now is " + values.size }
            return FrameRenderStatistics(values[0], values[1], values[2])
        }
    }
}
