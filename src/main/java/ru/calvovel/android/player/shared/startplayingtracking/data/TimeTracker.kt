/*
 * Measures one elapsed interval in wall-clock milliseconds, using zero to mean unset for both
 * timestamps.
 */
package ru.calvovel.android.player.shared.startplayingtracking.data

open class TimeTracker {
    var endTime = NO_VALUE
    var startTime = NO_VALUE

    open fun reset() {
        startTime = NO_VALUE
        endTime = NO_VALUE
    }

    open fun startTracking() {
        // A second start is ignored, so a stopped tracker restarts only after reset.
        if (this.startTime == NO_VALUE) {
            this.endTime = NO_VALUE
            this.startTime = System.currentTimeMillis()
        }
    }

    open fun stopTracking() {
        if (this.endTime == NO_VALUE) {
            this.endTime = System.currentTimeMillis()
        }
    }

    open fun getResult(): Long {
        // Yields zero until both ends are set; for example, start 1000 and end 1450 give 450.
        return if (startTime == NO_VALUE || endTime == NO_VALUE) {
            NO_VALUE
        } else {
            endTime - startTime
        }
    }

    companion object {
        const val NO_VALUE = 0L
    }
}
