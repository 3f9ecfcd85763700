/*
 * Runs the side effects that the URL payment reducer asks for and turns their results back into
 * messages. A payment-info request calls the request use case and dispatches either the loaded
 * response or a request failure. An unhandled-case effect only reports its state and message pair
 * and dispatches nothing.
 */
package ru.calvovel.android.checkout.parts.payments.url.domain

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.usecases.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.parts.payments.url.domain.usecase.UrlRequestPaymentUseCase
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentDomainMsg
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentEffect
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentFailure
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentMsg
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchasecommon.domain.model.UrlPaymentSystem
import ru.calvovel.tea.EffectHandler

/**
 * The handler keeps no state of its own, so each effect is handled on its own from the data it
 * carries.
 */
class UrlPaymentEffectHandler(
    private val urlRequestPaymentUseCase: UrlRequestPaymentUseCase,
    private val notifyUnhandledCaseUseCase: NotifyUnhandledCaseUseCase,
) : EffectHandler<UrlPaymentEffect, UrlPaymentMsg> {

    /**
     * Maps the Either from the use case onto a domain message: Left becomes Failure wrapping
     * RequestFailure, and Right becomes PaymentInfoLoaded carrying the response. Only the price
     * part of the sum is passed on.
     */
    private suspend fun requestPaymentInfo(
        sum: CheckoutSum,
        paymentSystem: UrlPaymentSystem
    ): UrlPaymentDomainMsg {
        return when (
            val result = urlRequestPaymentUseCase.invoke(
                sum = sum.price,
                paymentSystem = paymentSystem
            )
        ) {
            is Either.Left -> UrlPaymentDomainMsg.Failure(
                failure = UrlPaymentFailure.RequestFailure(
                    failure = result.value
                )
            )

            is Either.Right -> UrlPaymentDomainMsg.PaymentInfoLoaded(
                response = result.value
            )
        }
    }

    override suspend fun invoke(effect: UrlPaymentEffect, dispatch: suspend (UrlPaymentMsg) -> Unit) {
        when (effect) {
            is UrlPaymentEffect.RequestPaymentInfo -> {
                val result = requestPaymentInfo(
                    sum = effect.checkoutSum,
                    paymentSystem = effect.paymentSystem
                )
                // The result goes back through dispatch so the reducer can move the Process state
                // either to the web view step or to a terminal Failure.
                dispatch(result)
            }
            is UrlPaymentEffect.UnhandledCase -> {
                // This only reports the case and dispatches no message, so the state stays where
                // the reducer left it.
                notifyUnhandledCaseUseCase.invoke(
                    state = effect.state,
                    msg = effect.msg
                )
            }
        }
    }
}
