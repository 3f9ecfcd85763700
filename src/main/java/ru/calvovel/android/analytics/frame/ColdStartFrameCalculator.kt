/*
 * Checks cold-start scroll rendering by storing one bad-frame sample per run in a file and
 * validating their average once ten samples exist. onStartFrameCalculate records the scroll mode,
 * registers the render callback and opens the reference reader. processFrameCalculations appends
 * the current sample, then averages and validates once ten are stored.
 */
package ru.calvovel.android.analytics.frame

import ru.calvovel.android.analytics.frame.engine.FrameRenderCallback
import ru.calvovel.android.analytics.frame.engine.FrameRenderStatistics
import ru.calvovel.android.analytics.frame.model.FrameStatistics
import ru.calvovel.android.logger.Logger

class ColdStartFrameCalculator(
    private val storage: FrameStatisticsStorage,
    private val logger: Logger,
) : FrameCalculator {

    private var scrollMode = PerfTestScrollMode.NONE
    private val renderCallback = FrameRenderCallback()
    private val validator = FrameStatisticsValidator(storage, logger)

    override fun onStartFrameCalculate(scrollMode: PerfTestScrollMode) {
        this.scrollMode = scrollMode
        renderCallback.register()
        storage.onOpen()
    }

    override fun onStopFrameCalculate() {
        renderCallback.unregister()
    }

    override fun processFrameCalculations() {
        val renderStatistics = renderCallback.renderStatistics
        // Runs with no bad frames are neither stored nor counted toward the ten samples.
        if (renderStatistics.badFramesCount <= 0) return

        val frameStatistics = FrameStatistics(renderStatistics, scrollMode)
        storage.append(frameStatistics)

        val experimentsList = storage.getExperimentsList()
        logger.d("Experiments count - ${experimentsList.size}")

        // The sample file persists in app storage across process launches until this branch
        // deletes it in onClose.
        if (experimentsList.size >= 10) {
            try {
                val averageBadFrames = averageRenderStatistics(experimentsList)
                logger.d("Average render statistics $averageBadFrames")
                val averageFrameStatistics = FrameStatistics(averageBadFrames, frameStatistics.scrollMode)
                validator.validateFrameStatistics(averageFrameStatistics)
            } finally {
                storage.onClose()
            }
        }
    }

    companion object {
        private fun averageRenderStatistics(list: List<FrameRenderStatistics>): FrameRenderStatistics {
            // Integer division truncates, so counts 3, 4 and 4 average to 3; the list is never
            // empty here.
            val averageBadFrames = list.sumOf { it.badFramesCount } / list.size
            val averageBadFramesAverage = list.sumOf { it.badFramesAverageRenderTime } / list.size
            val averageMaxBadFrames = list.sumOf { it.badFrameMaxRenderTime } / list.size
            return FrameRenderStatistics(averageBadFrames, averageBadFramesAverage, averageMaxBadFrames)
        }
    }
}
