/*
 * Models the timer as either none or active. An active timer carries the seconds left and either
 * runs to the end of the chapter or for a selected time. Each toString override gives the text
 * sent as the timer value.
 */
package ru.calvovel.android.playerx.analytics.models

sealed class TimerDataModel {

    sealed class Active: TimerDataModel() {
        abstract val secondsLeft: Long

        data class ActiveUntilEnd(
            override val secondsLeft: Long
        ): Active() {
            override fun toString(): String = "End of chapter"
        }

        data class CertainTime(
            override val secondsLeft: Long,
            val selectedTime: Long
        ): Active() {
            /**
             * Only the chosen duration is reported, so timers with equal selections but different
             * seconds left give the same text.
             */
            override fun toString(): String = "$selectedTime"
        }
    }

    data object None: TimerDataModel() {
        override fun toString(): String = "null"
    }
}
