/*
 * Measures bad-frame rendering over a test run and checks the averaged result.
 * onStartFrameCalculate stores the scroll mode, registers the render callback and opens storage.
 * onStopFrameCalculate adds the callback's bad-frame count and render times into shared totals on
 * FrameCalculatorHelper, then unregisters. processFrameCalculations reads the helper's averages,
 * validates them with the scroll mode, then resets the totals and closes storage.
 */
package ru.calvovel.android.commons.frame

import java.io.IOException
import ru.calvovel.android.commons.engine.FrameRenderCallback
import ru.calvovel.android.commons.engine.FrameRenderStatistics
import ru.calvovel.android.commons.frame.model.FrameStatistics
import ru.calvovel.android.logger.Logger

class WarmStartFrameCalculator(
    private val statisticsStorage: FrameStatisticsStorage,
    private val logger: Logger
) : FrameCalculator {

    private val renderCallback = FrameRenderCallback()
    private val validator = FrameStatisticsValidator(statisticsStorage, logger)
    /**
     * Set by processFrameCalculations so that a later stop does not add into totals that were just
     * reset; each start clears it again.
     */
    private var frameProcessed = false
    private var scrollMode = PerfTestScrollMode.NONE

    override fun onStartFrameCalculate(scrollMode: PerfTestScrollMode) {
        this.scrollMode = scrollMode
        frameProcessed = false
        renderCallback.register()
        statisticsStorage.onOpen()
    }

    override fun onStopFrameCalculate() {
        if (!frameProcessed) {
            val stats = renderCallback.renderStatistics
            logger.d("Statistics $stats")
            FrameCalculatorHelper.badFramesTotal += stats.badFramesCount
            FrameCalculatorHelper.badFramesTotalAverageRenderTime += stats.badFramesAverageRenderTime
            FrameCalculatorHelper.badFramesTotalMaxRenderTime += stats.badFrameMaxRenderTime
        }
        // Runs whether or not statistics were added, pairing with register in
        // onStartFrameCalculate.
        renderCallback.unregister()
    }

    @Throws(IOException::class, ExceedanceException::class)
    override fun processFrameCalculations() {
        frameProcessed = true
        val calculatedStatistics = FrameRenderStatistics(
            FrameCalculatorHelper.averageBadFrames,
            FrameCalculatorHelper.averageBadFramesAverageRenderTime,
            FrameCalculatorHelper.averageBadFramesMaxRenderTime
        )
        logger.d("Average statistics $calculatedStatistics")
        val frameStatistics = FrameStatistics(calculatedStatistics, scrollMode)
        try {
            validator.validateFrameStatistics(frameStatistics)
        } finally {
            // The bad-frame count and the two render-time totals are reset for the next run.
            FrameCalculatorHelper.badFramesTotal = 0
            FrameCalculatorHelper.badFramesTotalAverageRenderTime = 0
            FrameCalculatorHelper.badFramesTotalMaxRenderTime = 0
            // Inside finally, so the totals are cleared and storage is closed even when validation
            // throws IOException or ExceedanceException.
            statisticsStorage.onClose()
        }
    }
}
