/*
 * Holds the create-profile screen's user-action handlers so the layout can forward clicks and
 * checkbox changes to its caller.
 */
package ru.calvovel.android.auth.presentation.login.profile.ui

internal data class AuthCreateProfileCallbacks(
    val onEditClick: () -> Unit,
    val onTermsClick: () -> Unit,
    val onCheckedChange: (Boolean) -> Unit,
    val onContinueClick: () -> Unit
)
