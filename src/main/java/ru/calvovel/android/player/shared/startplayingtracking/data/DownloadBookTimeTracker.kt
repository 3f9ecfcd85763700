/*
 * Extends TimeTracker with a summed progress value and a latest total, both cleared together with
 * the timestamps on reset.
 */
package ru.calvovel.android.player.shared.startplayingtracking.data

class DownloadBookTimeTracker : TimeTracker() {

    private var progress: Long = NO_VALUE
    private var total: Long = NO_VALUE

    fun getProgress(): Pair<Long, Long> = Pair(progress, total)

    override fun reset() {
        super.reset()
        progress = NO_VALUE
        total = NO_VALUE
    }

    // Progress is only accumulated while tracking is running
    fun setProgress(progress: Long, total: Long) {
        // Progress is accepted only between start and stop; progress adds up while total is
        // overwritten, so calls with 10 and then 30 against a total of 100 leave (40, 100).
        if (startTime != NO_VALUE && endTime == NO_VALUE) {
            this.progress += progress
            this.total = total
        }
    }

    companion object {
        private const val NO_VALUE = 0L
    }
}
