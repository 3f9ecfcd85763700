/*
 * Holds process-wide state for warm-start runs: running totals of bad-frame statistics averaged
 * over a fixed ten iterations, and a download bit mask that triggers the registered observe action
 * once both downloads are done.
 */
package ru.calvovel.android.analytics.frame

import kotlin.properties.Delegates

object FrameCalculatorHelper {

    const val SCROLL_ITERATIONS = 10

    var badFramesTotal = 0L
    var badFramesTotalAverageRenderTime = 0L
    var badFramesTotalMaxRenderTime = 0L

    var startFrameObserveAction: StartFrameObserveAction? = null

    // Bit flags of finished downloads: 2 - content ready, 4 - genres ready
    private var events: Int by Delegates.observable(0) { _, _, _ ->
        if (isDownloadsEnds) {
            // The observer fires on every assignment, so any event arriving after both bits are
            // set calls startObserve again.
            startFrameObserveAction?.startObserve()
        }
    }

    /**
     * Always divides by SCROLL_ITERATIONS, not by the number of runs added: a total of 125 gives
     * 12.
     */
    val averageBadFrames: Long
        get() = badFramesTotal / SCROLL_ITERATIONS

    val averageBadFramesAverageRenderTime: Long
        get() = badFramesTotalAverageRenderTime / SCROLL_ITERATIONS

    val averageBadFramesMaxRenderTime: Long
        get() = badFramesTotalMaxRenderTime / SCROLL_ITERATIONS

    val isDownloadsEnds: Boolean
        get() = events == 6

    fun event(downloadEvents: DownloadsEvents) {
        events = when(downloadEvents) {
            DownloadsEvents.CONTENT_READY -> { events or 2 }
            DownloadsEvents.GENRES_READY -> { events or 4 }
        }
    }

    fun registerStartFrameObserveAction(observeAction: StartFrameObserveAction) {
        this.startFrameObserveAction = observeAction
    }
}
