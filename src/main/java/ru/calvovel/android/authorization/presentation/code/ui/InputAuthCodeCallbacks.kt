/*
 * Bundles the handlers for code input, timer events, a checkbox, and the terms, mail-edit and
 * confirmation-choice clicks.
 */
package ru.calvovel.android.authorization.presentation.code.ui

import ru.calvovel.android.authorization.presentation.code.TimerCodeCallbacks

data class InputAuthCodeCallbacks(
    val onCodeChanged: (String) -> Unit,
    val timerCallbacks: TimerCodeCallbacks,
    val onCheckedChange: (Boolean) -> Unit,
    val onTermsClick: () -> Unit,
    val onEditMailClick: () -> Unit,
    val onConfirmationChoiceClick: () -> Unit,
)
