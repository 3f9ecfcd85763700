/*
 * Holds the slow-frame count, average and maximum in milliseconds, and rebuilds one from three
 * space-separated numbers.
 */
package ru.calvovel.android.analytics.frame.engine

data class FrameRenderStatistics(
    val badFramesCount: Long,
    val badFramesAverageRenderTime: Long,
    val badFrameMaxRenderTime: Long,
) {
    companion object {
        fun parse(string: String): FrameRenderStatistics {
            // "3 41 50" gives (3, 41, 50). A non-numeric or empty token, such as one from a double
            // space, makes toLong throw before the size check runs.
            val array = string.split(" ").map {
                it.toLong()
            }
            if (array.size != 3) throw IllegalStateException("Must be 3 values for parse to FrameRenderStatistics, now is ${array.size}")
            return FrameRenderStatistics(array[0], array[1], array[2])
        }
    }
}
