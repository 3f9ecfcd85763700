/*
 * Maps a domain payment step to the one-shot action the fragment performs. Only the redirect step
 * produces OpenSberApp, which carries that step's deeplink; the other three steps produce None.
 * The from function never returns ClosePayment.
 */
package ru.calvovel.android.checkout.parts.payments.sber.presentation

import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentStep

sealed class SberPaymentUiAction {
    object None : SberPaymentUiAction()

    data class OpenSberApp(
        val sberDeeplink: String,
    ) : SberPaymentUiAction()

    object ClosePayment : SberPaymentUiAction()

    companion object {
        fun from(step: SberPaymentStep): SberPaymentUiAction {
            return when (step) {
                is SberPaymentStep.RequestingSberPaymentDeeplink,
                is SberPaymentStep.RequestingCustomSet,
                is SberPaymentStep.WaitingPayment,
                    -> None

                is SberPaymentStep.RedirectingBySberPaymentDeeplink -> OpenSberApp(step.sberPaymentDeeplink)
            }
        }
    }
}
