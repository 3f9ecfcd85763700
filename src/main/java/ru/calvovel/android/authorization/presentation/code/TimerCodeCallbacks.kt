/*
 * Bundles the two user actions the timer layout can trigger.
 */
package ru.calvovel.android.authorization.presentation.code

data class TimerCodeCallbacks(
    val sendCodeAgain: () -> Unit,
    val codeNotSentPressed: () -> Unit,
)
