/*
 * Holds mutable hour and minute values; the draft counts as empty only when both are zero.
 */
package ru.calvovel.android.utils.time

data class DraftTime(
    var minutes: Int = 0,
    var hour: Int = 0
) {
    fun isNotEmpty(): Boolean {
        return isHourNotEmpty() || isMinutesNotEmpty()
    }

    fun isMinutesNotEmpty(): Boolean {
        return minutes != 0
    }

    fun isHourNotEmpty(): Boolean {
        return hour != 0
    }
}
