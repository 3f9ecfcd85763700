/*
 * Checks warm-start scroll rendering by adding each run's bad-frame statistics to the totals in
 * FrameCalculatorHelper and validating their fixed ten-iteration average. onStopFrameCalculate
 * adds the current run unless processFrameCalculations has run since the last start.
 * processFrameCalculations validates, then clears the totals and closes storage even when
 * validation throws.
 */
package ru.calvovel.android.analytics.frame

import ru.calvovel.android.analytics.frame.engine.FrameRenderCallback
import ru.calvovel.android.analytics.frame.engine.FrameRenderStatistics
import ru.calvovel.android.analytics.frame.model.FrameStatistics
import ru.calvovel.android.logger.Logger

class WarmStartFrameCalculator(
    private val storage: FrameStatisticsStorage,
    private val logger: Logger
) : FrameCalculator {

    private var processed = false
    private val renderCallback = FrameRenderCallback()
    private val validator = FrameStatisticsValidator(storage, logger)
    private var scrollMode = PerfTestScrollMode.NONE

    override fun onStartFrameCalculate(scrollMode: PerfTestScrollMode) {
        this.scrollMode = scrollMode
        // Resetting the flag lets the next stop add its run again after an earlier processing
        // pass.
        processed = false
        renderCallback.register()
        storage.onOpen()
    }

    override fun onStopFrameCalculate() {
        // Once processing has happened, a later stop only unregisters the callback, so the
        // processed run is not added to the freshly cleared totals.
        if (!processed) {
            val renderStatistics = renderCallback.renderStatistics
            logger.d("Statistics $renderStatistics")
            FrameCalculatorHelper.badFramesTotal += renderStatistics.badFramesCount
            FrameCalculatorHelper.badFramesTotalAverageRenderTime += renderStatistics.badFramesAverageRenderTime
            FrameCalculatorHelper.badFramesTotalMaxRenderTime += renderStatistics.badFrameMaxRenderTime
        }

        renderCallback.unregister()
    }

    override fun processFrameCalculations() {
        processed = true
        val renderStatistics = FrameRenderStatistics(
            FrameCalculatorHelper.averageBadFrames,
            FrameCalculatorHelper.averageBadFramesAverageRenderTime,
            FrameCalculatorHelper.averageBadFramesMaxRenderTime
        )
        logger.d("Average statistics $renderStatistics")
        val frameStatistics = FrameStatistics(renderStatistics, scrollMode)
        try {
            validator.validateFrameStatistics(frameStatistics)
        } finally {
            // The count total and the two render-time totals are reset for the next run.
            FrameCalculatorHelper.badFramesTotal = 0L
            FrameCalculatorHelper.badFramesTotalAverageRenderTime = 0L
            FrameCalculatorHelper.badFramesTotalMaxRenderTime = 0L
            // Deletes the sample file and closes the reference reader opened in onOpen; it throws
            // if onOpen was not called.
            storage.onClose()
        }
    }
}
