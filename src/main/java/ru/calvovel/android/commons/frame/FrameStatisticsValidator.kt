/*
 * Compares averaged frame statistics with the reference values for the same scroll mode and fails
 * with one exception that lists every metric out of tolerance. Count, average render time and max
 * render time are each checked on their own, so all failures are collected before anything is
 * thrown. The storage must already be opened, because the reference values are read from its
 * reader.
 */
package ru.calvovel.android.commons.frame

import java.io.IOException
import ru.calvovel.android.commons.frame.model.FrameStatistics
import ru.calvovel.android.logger.Logger

class FrameStatisticsValidator(
    private val storage: FrameStatisticsStorage,
    private val logger: Logger
) {

    /**
     * Errors found by the current validation; cleared at the start of each validation.
     */
    private val errors = ArrayList<String>()

    @Throws(IOException::class, ExceedanceException::class)
    fun validateFrameStatistics(frameStatistics: FrameStatistics) {
        errors.clear()
        val statistics = frameStatistics.frameRenderStatistics
        val mode = frameStatistics.scrollMode
        // Throws IllegalStateException if the storage is not open, and fails through error for
        // NONE mode.
        val perfectBadFrames = storage.getPerfectBadFrames(mode)

        if (!isWithinTolerance(statistics.badFramesCount, perfectBadFrames.badFramesCount)) {
            errors.add(
                "Bad frames count exceedance! " +
                        "Perfect value is ${perfectBadFrames.badFramesCount}. " +
                        "Now value is ${statistics.badFramesCount}"
            )
        }

        if (!isWithinTolerance(
                statistics.badFramesAverageRenderTime,
                perfectBadFrames.badFramesAverageRenderTime
            )
        ) {
            errors.add(
                "Bad frames average render time exceedance! " +
                        "Perfect value is ${perfectBadFrames.badFramesAverageRenderTime}. " +
                        "Now value is ${statistics.badFramesAverageRenderTime}"
            )
        }

        if (!isWithinTolerance(
                statistics.badFrameMaxRenderTime.toLong(),
                perfectBadFrames.badFrameMaxRenderTime.toLong()
            )
        ) {
            errors.add(
                "Bad frames max render time exceedance! " +
                        "Perfect value is ${perfectBadFrames.badFrameMaxRenderTime}. " +
                        "Now value is ${statistics.badFrameMaxRenderTime}"
            )
        }

        // The message puts each error on its own line, followed by both full statistics objects.
        if (errors.isNotEmpty()) {
            val builder = StringBuilder()
            builder.append("\n")
            errors.forEach {
                builder.append(it).append("\n")
            }
            val message = "Errors - $builder, \n" +
                    "Perfect frame statistics - $perfectBadFrames, \n" +
                    "Computed frame statistics - $statistics"
            throw ExceedanceException(message)
        }
    }

    // Accepts values within +/- TOLERANCE_PERCENT of the perfect value
    private fun isWithinTolerance(actualValue: Long, perfectValue: Long): Boolean {
        // The tolerance is truncated to a whole number: a perfect value of 50 gives 10 and the
        // range 40..60, while 7 gives 1 and the range 6..8; a perfect value of 0 accepts only 0.
        val tolerance = (perfectValue * TOLERANCE_PERCENT).toInt()
        val range = perfectValue - tolerance..perfectValue + tolerance
        val isWithin = actualValue in range
        // Values below the range still fail validation; they are only logged as better than the
        // reference.
        if (!isWithin && actualValue < perfectValue - tolerance) {
            logger.d("Found bad frames value is better then perfect. It value is $actualValue")
        }
        return isWithin
    }

    companion object {
        private const val TOLERANCE_PERCENT = 0.2f
    }
}
