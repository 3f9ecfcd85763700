/*
 * Process-wide singleton that holds bad-frame totals and a download gate, which triggers the
 * registered observe action once both content and genres have finished.
 */
package ru.calvovel.android.commons.frame

import kotlin.properties.Delegates

object FrameCalculatorHelper {
    const val SCROLL_ITERATIONS = 10

    var badFramesTotal: Long = 0

    var badFramesTotalAverageRenderTime: Long = 0

    var badFramesTotalMaxRenderTime: Long = 0
    const val KEY_SCROLL_MODE = "PERF_TEST_SCROLL_MODE"

    // Bit flags of finished downloads: 2 - content, 4 - genres
    private var events: Int by Delegates.observable(0) { _, _, _ ->
        if (isDownloadsEnds) {
            // The observer runs on every assignment, so a repeated event after both bits are set
            // calls startObserve again.
            startFrameObserveAction?.startObserve()
        }
    }
    var startFrameObserveAction: StartFrameObserveAction? = null

    /**
     * Totals are divided by SCROLL_ITERATIONS with truncation; for example, a total of 45 gives 4.
     */
    val averageBadFrames: Long
        get() = badFramesTotal / SCROLL_ITERATIONS

    val averageBadFramesAverageRenderTime: Long
        get() = badFramesTotalAverageRenderTime / SCROLL_ITERATIONS

    val averageBadFramesMaxRenderTime: Long
        get() = badFramesTotalMaxRenderTime / SCROLL_ITERATIONS

    /**
     * 6 is 2 or 4, so both flags must be set.
     */
    val isDownloadsEnds: Boolean
        get() = events == 6

    fun event(downloadEvents: DownloadsEvents) {
        when (downloadEvents) {
            DownloadsEvents.CONTENT_READY -> events = events.or(2)
            DownloadsEvents.GENRES_READY -> events = events.or(4)
        }
    }

    fun registerStartFrameObserveAction(observeAction: StartFrameObserveAction) {
        this.startFrameObserveAction = observeAction
    }
}
