/*
 * Bundles the input screen's event handlers; only onPhoneChanged receives a value, the edited
 * text.
 */
package ru.calvovel.android.auth.presentation.phone.input.ui

data class InputPhoneCallbacks(
    val onCountryClick: () -> Unit,
    val onRegByMailClick: () -> Unit,
    val onPhoneChanged: (String) -> Unit,
    val onButtonClick: () -> Unit
)
