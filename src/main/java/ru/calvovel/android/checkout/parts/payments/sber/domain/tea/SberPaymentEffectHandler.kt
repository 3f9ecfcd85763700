/*
 * Turns Sber payment effects into messages. A deeplink request is answered from a purchase process
 * already carried in the checkout sum, or else by calling the deeplink scenario, and the outcome
 * is dispatched back as one domain message. Unhandled-case effects go to a notification use case
 * and dispatch nothing.
 */
package ru.calvovel.android.checkout.parts.payments.sber.domain.tea

import ru.calvovel.android.checkout.domain.usecases.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.parts.payments.sber.domain.GetSberPaymentDeeplinkScenario
import ru.calvovel.android.paymentorder.domain.model.OrderWithPaymentSystem
import ru.calvovel.tea.EffectHandler

/**
 * Handler for side effects in sber payment process
 *
 * @param getSberPaymentDeeplinkScenario use case for loading/creating deeplink and creating payment order
 */
class SberPaymentEffectHandler(
    private val getSberPaymentDeeplinkScenario: GetSberPaymentDeeplinkScenario,
    private val notifyUnhandledCaseUseCase: NotifyUnhandledCaseUseCase
) : EffectHandler<SberPaymentEffect, SberPaymentMsg> {

    override suspend operator fun invoke(
        effect: SberPaymentEffect,
        dispatch: suspend (SberPaymentMsg) -> Unit
    ) {
        when (effect) {
            is SberPaymentEffect.RequestSberPaymentDeeplink -> handleRequestDeeplink(effect, dispatch)
            is SberPaymentEffect.UnhandledCase -> {
                // The state and message pair is only reported, and no message comes back into the
                // loop.
                notifyUnhandledCaseUseCase.invoke(effect.state, effect.msg)
            }
        }
    }

    private suspend fun handleRequestDeeplink(
        effect: SberPaymentEffect.RequestSberPaymentDeeplink,
        dispatch: suspend (SberPaymentMsg) -> Unit
    ) {
        // do not load deeplink if new process was started
        val directInvoiceEmpty = effect.checkoutSum.purchaseProcessState
        // A message is built only when the process state exists and reports a new purchase
        // process. A null or non-new process state gives null, which falls through to the scenario
        // call.
        val msg = when {
            directInvoiceEmpty?.isNewPurchaseProcess() == true -> {
                // Both links are needed to rebuild the order. If either is null, a
                // CreateOrderInvalidResponse failure is sent and no deeplink is loaded.
                if (directInvoiceEmpty.paymentUiUrl != null && directInvoiceEmpty.paymentDeeplink != null) {
                    SberPaymentMsg.DomainMsg.PaymentDeeplinkLoaded(
                        OrderWithPaymentSystem(
                            checkoutId = directInvoiceEmpty.orderId,
                            short = directInvoiceEmpty.paymentDeeplink,
                            qr = directInvoiceEmpty.paymentUiUrl
                        )
                    )
                } else {
                    SberPaymentMsg.DomainMsg.Failure(SberPaymentFailure.CreateOrderInvalidResponse)
                }
            }

            else -> {
                null
            }
        }
        if (msg != null) {
            dispatch(msg)
            // Returning here skips the scenario call, so each effect dispatches exactly one
            // message.
            return
        }

        // Left becomes Failure and Right becomes PaymentDeeplinkLoaded, so every scenario result
        // maps to one message.
        val loadedMsg = getSberPaymentDeeplinkScenario.invoke(
            customSet = effect.customSet,
            checkoutSum = effect.checkoutSum,
            effect.paymentSystem
        ).fold(
            ifLeft = { failure: SberPaymentFailure ->
                SberPaymentMsg.DomainMsg.Failure(failure)
            },
            ifRight = { checkout: OrderWithPaymentSystem ->
                SberPaymentMsg.DomainMsg.PaymentDeeplinkLoaded(checkout)
            }
        )
        dispatch(loadedMsg)
    }
}
