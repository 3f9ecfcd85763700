/*
 * Bundles the screen's click handlers so that composables receive them as one parameter.
 */
package ru.calvovel.android.checkout.paymentprocessing.presentation.compose

data class PaymentProcessingCallbacks(
    val onCloseClick: () -> Unit,
    val onGoToMyBooksClick: () -> Unit,
)
