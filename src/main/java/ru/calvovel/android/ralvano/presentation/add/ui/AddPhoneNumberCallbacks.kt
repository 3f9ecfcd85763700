/*
 * Bundles the screen's user-action handlers into one value; only onPhoneChanged receives data, a
 * String.
 */
package ru.calvovel.android.ralvano.presentation.add.ui

data class AddPhoneNumberCallbacks(
    val onCountryClick: () -> Unit,
    val onPhoneChanged: (String) -> Unit,
    val onContinueClick: () -> Unit,
    val onLaterClick: () -> Unit,
    val onDontShowClick: () -> Unit
)
