package ru.calvovel.android.auth.presentation.password.set.ui

/**
 * The set-password step's user actions: edits of both fields and the continue click.
 */
data class SetPasswordCallbacks(
    val onPasswordChanged: (String) -> Unit,
    val onConfirmPasswordChanged: (String) -> Unit,
    val onContinueClick: () -> Unit
)
