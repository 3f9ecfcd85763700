package ru.calvovel.android.auth.presentation.password.change

/**
 * Holds the Continue and Support click handlers; both default to doing nothing.
 */
data class ChangePasswordNoMailCallbacks(
    val onContinueClick: () -> Unit = {},
    val onSupportClick: () -> Unit = {},
)
