/*
 * A timer is either None or Active. Every Active variant carries secondsLeft, and CertainTime also
 * keeps selectedTime.
 */
package ru.calvovel.android.playerartinfo

sealed interface TimerDataModel {

    sealed interface Active : TimerDataModel {
        val secondsLeft: Long

        data class CertainTime(
            override val secondsLeft: Long,
            val selectedTime: Long
        ) : Active {
            /**
             * Only selectedTime is printed, so two values that differ only in secondsLeft print
             * the same.
             */
            override fun toString(): String {
                return selectedTime.toString()
            }
        }

        data class ActiveUntilEnd(
            override val secondsLeft: Long
        ) : Active {
            override fun toString(): String {
                return "End of chapter"
            }
        }
    }

    data object None : TimerDataModel {
        override fun toString(): String {
            return "null"
        }
    }

}
