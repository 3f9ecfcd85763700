/*
 * Compares averaged bad-frame statistics with reference values from storage for the given scroll
 * mode. It throws ExceedanceException listing every metric that falls outside a twenty percent
 * band around its reference.
 */
package ru.calvovel.android.analytics.frame

import ru.calvovel.android.analytics.frame.model.FrameStatistics
import ru.calvovel.android.logger.Logger

class FrameStatisticsValidator(
    private val storage: FrameStatisticsStorage,
    private val logger: Logger
) {

    /**
     * Errors found by the current validation; cleared at the start of each validation.
     */
    private val errors = mutableListOf<String>()

    // Accepts values within 20% of the perfect value
    private fun isWithinTolerance(now: Long, perfect: Long): Boolean {
        // The band is truncated to whole units: perfect 47 gives 47 * 0.2 = 9.4, so delta 9 and
        // accepted values 38..56 inclusive.
        val delta: Long = (perfect * 0.2f).toInt().toLong()
        val range = LongRange(perfect - delta, perfect + delta)
        if (now in range) {
            return true
        } else {
            // A value below the band is only logged; it still returns false and the caller reports
            // it as an exceedance.
            if (now < range.first) {
                logger.d("Found bad frames value is better then perfect. It value is $now")
            }
            return false
        }
    }

    fun validateFrameStatistics(frameStatistics: FrameStatistics) {
        errors.clear()
        val frameRenderStatistics = frameStatistics.frameRenderStatistics
        val scrollMode = frameStatistics.scrollMode
        // Reads four lines from the storage reader, so onOpen must have run since the last read.
        val perfectBadFrames = storage.getPerfectBadFrames(scrollMode)
        // All three metrics are checked before throwing, so one exception reports every failing
        // metric.
        val isValidBadFramesCount = isWithinTolerance(
            frameRenderStatistics.badFramesCount,
            perfectBadFrames.badFramesCount
        )
        if (!isValidBadFramesCount) {
            errors.add(
                "Bad frames count exceedance! Perfect value is ${perfectBadFrames.badFramesCount}" +
                    ". Now value is ${frameRenderStatistics.badFramesCount}"
            )
        }
        val isValidBadFramesAverageRenderTime = isWithinTolerance(
            frameRenderStatistics.badFramesAverageRenderTime,
            perfectBadFrames.badFramesAverageRenderTime
        )
        if (!isValidBadFramesAverageRenderTime) {
            errors.add(
                "Bad frames average render time exceedance! Perfect value is " +
                    "${perfectBadFrames.badFramesAverageRenderTime}" +
                    ". Now value is ${frameRenderStatistics.badFramesAverageRenderTime}"
            )
        }
        val isValidBadFrameMaxRenderTime = isWithinTolerance(
            frameRenderStatistics.badFrameMaxRenderTime,
            perfectBadFrames.badFrameMaxRenderTime
        )
        if (!isValidBadFrameMaxRenderTime) {
            errors.add(
                "Bad frames max render time exceedance! Perfect value is " +
                    "${perfectBadFrames.badFrameMaxRenderTime}" +
                    ". Now value is ${frameRenderStatistics.badFrameMaxRenderTime}"
            )
        }
        // With perfect values 50, 16 and 40 and computed 70, 17 and 41, only the count fails: 70
        // lies outside 40..60, while 17 is inside 13..19 and 41 inside 32..48.
        if (errors.isNotEmpty()) {
            val errorsStringBuilder = StringBuilder("\n")
            for (s in errors) {
                errorsStringBuilder.append(s).append("\n")
            }
            throw ExceedanceException(
                "Errors - $errorsStringBuilder, " +
                    "\nPerfect frame statistics - $perfectBadFrames, " +
                    "\nComputed frame statistics - $frameRenderStatistics"
            )
        }
    }
}
