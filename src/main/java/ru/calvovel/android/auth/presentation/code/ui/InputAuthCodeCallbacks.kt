/*
 * Groups the code-entry screen's input, timer, checkbox and terms callbacks.
 */
package ru.calvovel.android.auth.presentation.code.ui

internal data class InputAuthCodeCallbacks(
    val onCodeChanged: (String) -> Unit,
    val timerCallbacks: TimerCodeCallbacks,
    val onCheckedChange: (Boolean) -> Unit,
    val onTermsClick: () -> Unit,
)
