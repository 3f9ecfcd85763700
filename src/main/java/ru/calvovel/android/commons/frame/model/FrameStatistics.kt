/*
 * Pairs averaged bad-frame render statistics with the scroll mode under which they were measured.
 */
package ru.calvovel.android.commons.frame.model

import ru.calvovel.android.commons.engine.FrameRenderStatistics
import ru.calvovel.android.commons.frame.PerfTestScrollMode

data class FrameStatistics(
    val frameRenderStatistics: FrameRenderStatistics,
    val scrollMode: PerfTestScrollMode,
)
