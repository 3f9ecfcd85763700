package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model

/**
 * State of the phone or code input: being edited, rejected as invalid, or waiting for the server.
 */
enum class InputSectionUiState {
    EDIT,
    INVALID,
    LOADING,
}
