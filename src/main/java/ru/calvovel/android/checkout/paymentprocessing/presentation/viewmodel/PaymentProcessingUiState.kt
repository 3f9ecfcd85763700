/*
 * Screen state comes in two variants, and each carries whether the operation is a top-up, which
 * selects the exit dialog text.
 */
package ru.calvovel.android.checkout.paymentprocessing.presentation.viewmodel

sealed interface PaymentProcessingUiState {
    val isTopUp: Boolean

    data class Default(override val isTopUp: Boolean) : PaymentProcessingUiState

    data class Megafon(override val isTopUp: Boolean) : PaymentProcessingUiState
}
