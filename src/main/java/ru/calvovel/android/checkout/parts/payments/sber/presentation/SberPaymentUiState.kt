/*
 * Maps a payment step to what the screen renders. Both requesting steps show Loading, and
 * redirecting and waiting give None, which the fragment ignores, so the visible state stays as it
 * was.
 */
package ru.calvovel.android.checkout.parts.payments.sber.presentation

import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentStep

sealed class SberPaymentUiState {
    object None : SberPaymentUiState()

    object Loading : SberPaymentUiState()

    companion object {
        fun from(step: SberPaymentStep): SberPaymentUiState {
            return when (step) {
                is SberPaymentStep.RedirectingBySberPaymentDeeplink,
                is SberPaymentStep.WaitingPayment,
                    -> None

                is SberPaymentStep.RequestingCustomSet,
                is SberPaymentStep.RequestingSberPaymentDeeplink,
                    -> Loading
            }
        }
    }
}
