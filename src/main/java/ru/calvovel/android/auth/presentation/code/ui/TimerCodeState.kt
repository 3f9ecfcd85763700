/*
 * Holds the three states of the countdown before a code can be resent.
 */
package ru.calvovel.android.auth.presentation.code.ui

sealed class TimerCodeState {
    data class Waiting(
        val seconds: Int
    ) : TimerCodeState()

    object CanSendCodeAgain : TimerCodeState()
    object Hidden : TimerCodeState()
}
