/*
 * Holds the two actions the timer area can trigger: resend and code-not-received.
 */
package ru.calvovel.android.auth.presentation.code.ui

data class TimerCodeCallbacks(
    val sendCodeAgain: () -> Unit,
    val codeNotSentPressed: () -> Unit,
)
