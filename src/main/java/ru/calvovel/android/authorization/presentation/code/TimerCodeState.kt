/*
 * Three display modes of the resend timer; only Waiting carries seconds.
 */
package ru.calvovel.android.authorization.presentation.code

sealed class TimerCodeState {
    object Hidden : TimerCodeState()

    data class Waiting(
        val seconds: Int,
    ) : TimerCodeState()

    object CanSendCodeAgain : TimerCodeState()
}
