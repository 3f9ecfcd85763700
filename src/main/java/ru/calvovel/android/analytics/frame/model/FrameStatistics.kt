/*
 * Pairs slow-frame render statistics with a PerfTestScrollMode value so both travel as one record.
 */
package ru.calvovel.android.analytics.frame.model

import ru.calvovel.android.analytics.frame.PerfTestScrollMode
import ru.calvovel.android.analytics.frame.engine.FrameRenderStatistics

data class FrameStatistics(
    val frameRenderStatistics: FrameRenderStatistics,
    val scrollMode: PerfTestScrollMode,
)
