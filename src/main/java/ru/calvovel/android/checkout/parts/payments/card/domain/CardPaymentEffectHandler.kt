/*
 * Turns card-payment effects into domain messages for a TEA-style loop. Each effect runs through a
 * use case or scenario, and its result is mapped to one message sent back through dispatch. The
 * processing-params request yields the card processing data that the later payment effect carries.
 * Payment outcomes become completion, a 3-D Secure prompt, or a failure marked soft or hard.
 * Unhandled-case effects are only reported.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain

import ru.calvovel.android.checkout.domain.usecases.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.parts.payments.card.data.RequestCardProcessingFailure
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentDomainMsg
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentDomainMsg.DomainResult
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentDomainMsg.PaymentFailure
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentDomainMsg.RequireUserInput
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentEffect
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentEffect.PerformPaymentEffect
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentFailure
import ru.calvovel.android.checkout.parts.payments.card.domain.usecases.PerformCardPaymentScenario
import ru.calvovel.android.checkout.parts.payments.card.domain.usecases.RequestProcessingParamsUseCase
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.leftOrNull
import ru.calvovel.tea.EffectHandler

class CardPaymentEffectHandler(
    private val requestProcessingParamsUseCase: RequestProcessingParamsUseCase,
    private val performCardPaymentScenario: PerformCardPaymentScenario,
    private val notifyUnhandledCaseUseCase: NotifyUnhandledCaseUseCase,
) : EffectHandler<CardPaymentEffect, CardPaymentDomainMsg> {
    override suspend fun invoke(
        effect: CardPaymentEffect,
        dispatch: suspend (CardPaymentDomainMsg) -> Unit,
    ) {
        // The when is exhaustive over the three effect kinds, so each effect either produces
        // exactly one message or leaves early.
        val msg = when (effect) {
            is CardPaymentEffect.RequestProcessingParams -> requestProcessingParams(effect)
            is CardPaymentEffect.PerformPaymentEffect -> performPayment(effect)
            is CardPaymentEffect.UnhandledCase -> {
                notifyUnhandledCaseUseCase(effect.state, effect.msg)
                // Returning here skips dispatch, so an unhandled case sends no message back into
                // the loop.
                return
            }
        }
        dispatch(msg)
    }

    private suspend fun requestProcessingParams(effect: CardPaymentEffect.RequestProcessingParams): CardPaymentDomainMsg {
        // The checkout id is read from the checkout sum's item rather than passed as its own
        // effect field.
        val processingResult = requestProcessingParamsUseCase(
            effect.checkoutSum,
            effect.paymentType,
            effect.shouldSaveCard,
            effect.checkoutSum.checkoutItem.checkoutId,
            effect.customSetId,
        )
        return when (processingResult) {
            is Either.Left -> {
                // Connection loss maps to the shared NoConnection failure, and a backend failure
                // is wrapped as a Processing failure carrying the backend's own failure value.
                val failure = when (processingResult.value) {
                    RequestCardProcessingFailure.NoConnection -> CardPaymentFailure.NoConnection
                    is RequestCardProcessingFailure.Backend -> CardPaymentFailure.Processing((processingResult.value as RequestCardProcessingFailure.Backend).failure)
                }
                // isHardError is not set here, so this failure takes whatever default
                // PaymentFailure declares.
                PaymentFailure(failure)
            }
            is Either.Right -> DomainResult.ProcessingParamsRequested(
                paymentType = effect.paymentType,
                cardProcessing = processingResult.value,
            )
        }
    }

    private suspend fun performPayment(effect: PerformPaymentEffect): CardPaymentDomainMsg {
        val paymentType = effect.paymentType
        // Only a Left payment type whose payment system is SBER_CARD takes this shortcut. It
        // reports completion with the order id already in the card processing data, and the
        // payment scenario is never called. Right types and other systems fall through.
        if (paymentType.leftOrNull()?.paymentSystem == PaymentSystemDomain.SBER_CARD) {
            return DomainResult.PerformPaymentCompleted(orderId = effect.cardProcessing.orderId)
        }

        val result = performCardPaymentScenario(
            paymentType = paymentType,
            cardProcessing = effect.cardProcessing,
        )

        // Of the failures below, only UnexpectedStatus is marked hard. Backend errors, connection
        // loss and the missing-card case are all soft.
        return when (result) {
            is PerformCardPaymentScenario.PerformPaymentResult.Error.Backend -> {
                PaymentFailure(
                    failure = CardPaymentFailure.Payment(
                        errorCode = result.code,
                    ),
                    isHardError = false
                )
            }
            PerformCardPaymentScenario.PerformPaymentResult.Error.NoConnection -> {
                PaymentFailure(failure = CardPaymentFailure.NoConnection, isHardError = false)
            }
            is PerformCardPaymentScenario.PerformPaymentResult.Error.NoCardForThreeDSecureQiwi -> {
                // The failure carries the case name as plain text, since this case has no data of
                // its own to report.
                PaymentFailure(
                    failure = CardPaymentFailure.Unexpected("NoCardForThreeDSecureQiwi"),
                    isHardError = false
                )
            }
            is PerformCardPaymentScenario.PerformPaymentResult.Success -> {
                DomainResult.PerformPaymentCompleted(orderId = result.orderId)
            }
            is PerformCardPaymentScenario.PerformPaymentResult.ThreeDSecureExpected -> {
                // The card processing data is passed on with the 3-D Secure request, so the step
                // after user input still has it.
                RequireUserInput.Required3Ds(
                    provider = result.provider,
                    cardPaymentResponse = result.cardPaymentResponse,
                    cardProcessing = effect.cardProcessing,
                )
            }
            is PerformCardPaymentScenario.PerformPaymentResult.Error.UnexpectedStatus -> {
                // The status code is written into the message text. For example, status 500 gives
                // "Request status: 500".
                PaymentFailure(
                    failure = CardPaymentFailure.Unexpected("Request status: ${result.statusCode}"),
                    isHardError = true
                )
            }
        }
    }
}
