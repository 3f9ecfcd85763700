/*
 * Bundles the three click handlers that ChooseConfirmTypeLayout invokes.
 */
package ru.calvovel.android.auth.presentation.password.confirm

data class PasswordConfirmationCallbacks(
    val onPasswordClicked: () -> Unit,
    val onMailClicked: () -> Unit,
    val onSupportClicked: () -> Unit,
)
