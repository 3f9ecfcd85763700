/*
 * Screen state in two variants, each carrying isTopUp, which the screen passes to the exit
 * confirmation dialog.
 */
package ru.calvovel.android.checkout.parts.processing.presentation.viewmodel

sealed interface PaymentProcessingUiState {
    val isTopUp: Boolean

    data class Default(
        override val isTopUp: Boolean
    ) : PaymentProcessingUiState

    data class Megafon(
        override val isTopUp: Boolean
    ) : PaymentProcessingUiState
}
