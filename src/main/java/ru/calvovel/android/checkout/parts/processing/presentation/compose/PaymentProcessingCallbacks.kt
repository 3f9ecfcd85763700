/*
 * Groups the close and go-to-my-books handlers passed down to the processing buttons.
 */
package ru.calvovel.android.checkout.parts.processing.presentation.compose

data class PaymentProcessingCallbacks(
    val onCloseClick: () -> Unit,
    val onGoToMyBooksClick: () -> Unit
)
