/*
 * Measures bad frames for each run, stores them, and checks their average against reference values
 * once enough runs have been collected. onStartFrameCalculate must come first, because it records
 * the scroll mode, registers the render callback and opens the reference reader that validation
 * reads from. After a run, processFrameCalculations appends that run's statistics to the storage
 * file. The file is opened in append mode, so records keep building up across runs. At ten or more
 * records the average is validated, and the storage is then closed, which deletes the file so the
 * next batch starts empty.
 */
package ru.calvovel.android.commons.frame

import java.io.IOException
import ru.calvovel.android.commons.engine.FrameRenderCallback
import ru.calvovel.android.commons.engine.FrameRenderStatistics
import ru.calvovel.android.commons.frame.model.FrameStatistics
import ru.calvovel.android.logger.Logger

class ColdStartFrameCalculator(
    private val frameStatisticsStorage: FrameStatisticsStorage,
    private val logger: Logger
) : FrameCalculator {

    private val renderCallback = FrameRenderCallback()
    private val validator = FrameStatisticsValidator(frameStatisticsStorage, logger)
    private var scrollMode: PerfTestScrollMode = PerfTestScrollMode.NONE

    override fun onStartFrameCalculate(scrollMode: PerfTestScrollMode) {
        this.scrollMode = scrollMode
        renderCallback.register()
        frameStatisticsStorage.onOpen()
    }

    override fun onStopFrameCalculate() {
        renderCallback.unregister()
    }

    @Throws(IOException::class, ExceedanceException::class)
    override fun processFrameCalculations() {
        val statistics = renderCallback.renderStatistics
        // Runs with no bad frames are neither stored nor counted toward the ten.
        if (statistics.badFramesCount > 0) {
            val frameStatistics = FrameStatistics(statistics, scrollMode)
            frameStatisticsStorage.append(frameStatistics)
            val list = frameStatisticsStorage.experimentsList
            logger.d("Experiments count - ${list.size}")
            // Validate only once enough experiments have been collected
            if (list.size >= 10) {
                try {
                    val averageStatistics = list.averageStatistics()
                    logger.d("Average render statistics $averageStatistics")
                    val computedFrameStatistics = FrameStatistics(
                        averageStatistics, frameStatistics.scrollMode
                    )
                    validator.validateFrameStatistics(computedFrameStatistics)
                } finally {
                    // This runs even when validation throws, so the file is deleted and the reader
                    // closed after every validation attempt.
                    frameStatisticsStorage.onClose()
                }
            }
        }
    }

    companion object {
        /**
         * Integer division truncates each average; for example, bad-frame counts that sum to 45
         * over ten records give 4. The caller only calls this with at least ten records, so size
         * is never zero here.
         */
        private fun List<FrameRenderStatistics>.averageStatistics(): FrameRenderStatistics {
            var badFramesTotal: Long = 0
            var badFramesTotalAverageRenderTime: Long = 0
            var badFramesTotalMaxRenderTime: Long = 0
            for (statistics in this) {
                badFramesTotal += statistics.badFramesCount
            }
            for (statistics in this) {
                badFramesTotalAverageRenderTime += statistics.badFramesAverageRenderTime
            }
            for (statistics in this) {
                badFramesTotalMaxRenderTime += statistics.badFrameMaxRenderTime.toLong()
            }
            return FrameRenderStatistics(
                badFramesTotal / size,
                badFramesTotalAverageRenderTime / this.size,
                badFramesTotalMaxRenderTime / this.size
            )
        }
    }
}
