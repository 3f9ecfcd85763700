/*
 * Decides the next state and effects of the URL payment flow for each message. A start message on
 * None either begins a new payment, emitting one payment-info request, or restores a saved
 * Process. Domain and web view messages then move Process to the web view step or to a Finish,
 * Failure or Cancelled terminal state. Most messages that do not fit the current state yield an
 * UnhandledCase effect, while a start message on a terminal state is simply ignored. After the
 * choice, a Process result gets its payment event actualized, and a terminal result passes its
 * remaining effects to a follow-up use case.
 */
package ru.calvovel.android.checkout.parts.payments.url.domain

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.usecases.EffectsAfterTerminalStateUseCase
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentDomainMsg
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentEffect
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentFailure
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentMsg
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentStartMsg
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentState
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentStep
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentUserMsg
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentWebViewMsg
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.checkout.support.payments.actualizePaymentEvent
import ru.calvovel.android.checkout.support.payments.getLogDescription
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchasecommon.domain.model.UrlPaymentSystem
import ru.calvovel.tea.Reducer

class UrlPaymentReducer(
    private val effectsAfterTerminalStateUseCase: EffectsAfterTerminalStateUseCase
) : Reducer<UrlPaymentState, UrlPaymentMsg, UrlPaymentEffect> {

    /**
     * Builds a fresh Process at the RequestingPaymentInfo step with no response yet, paired with
     * exactly one RequestPaymentInfo effect for the same sum and payment system. It serves both
     * new payments and restores that stopped before the info arrived.
     */
    private fun startPayment(
        sum: CheckoutSum,
        paymentSystem: UrlPaymentSystem
    ): Pair<UrlPaymentState.Process, Set<UrlPaymentEffect>> {
        // The payment event records the sum and the Url payment method; it is later marked success
        // or failure when the state turns terminal.
        val paymentEvent = PaymentEventBuilder(
            checkoutSum = sum,
            paymentMethod = PaymentMethodDomain.Url(paymentSystem)
        )

        return UrlPaymentState.Process(
            checkoutSum = sum,
            paymentEvent = paymentEvent,
            paymentSystem = paymentSystem,
            step = UrlPaymentStep.RequestingPaymentInfo,
            response = null
        ) to setOf(
            UrlPaymentEffect.RequestPaymentInfo(
                checkoutSum = sum,
                paymentSystem = paymentSystem
            )
        )
    }

    override fun invoke(
        state: UrlPaymentState,
        msg: UrlPaymentMsg
    ): Pair<UrlPaymentState, Set<UrlPaymentEffect>> {
        // The first pass picks the result by message type and then by current state; the second
        // pass below post-processes by the kind of result state.
        val (resultState: UrlPaymentState, effects: Set<UrlPaymentEffect>) = when (msg) {
            // User actions
            is UrlPaymentUserMsg -> when (state) {
                is UrlPaymentState.Process -> when (msg) {
                    is UrlPaymentUserMsg.Cancel ->
                        UrlPaymentState.Terminal.Cancelled(
                            showOtherPayments = msg.showOtherPayments
                        ) to emptySet()
                }

                else -> state to setOf(UrlPaymentEffect.UnhandledCase(state, msg))
            }

            // Web view actions
            is UrlPaymentWebViewMsg -> when (state) {
                is UrlPaymentState.Process -> when (msg) {
                    // Finish needs the order id from the loaded response. A Success that arrives
                    // before PaymentInfoLoaded leaves the state unchanged and is reported as
                    // unhandled.
                    UrlPaymentWebViewMsg.Success -> {
                        val paymentInfo = state.response

                        if (paymentInfo != null) {
                            UrlPaymentState.Terminal.Finish(
                                paymentEvent = state.paymentEvent.success(),
                                orderId = paymentInfo.orderId
                            ) to emptySet()
                        } else {
                            state to setOf(UrlPaymentEffect.UnhandledCase(state, msg))
                        }
                    }

                    is UrlPaymentWebViewMsg.Cancelled ->
                        UrlPaymentState.Terminal.Failure(
                            paymentEvent = state.paymentEvent.failure(failure = msg.reason.toString()),
                            failure = UrlPaymentFailure.WebViewFailure(
                                paymentSystem = state.paymentSystem,
                                failure = msg.reason
                            )
                        ) to emptySet()
                }
                else -> state to setOf(UrlPaymentEffect.UnhandledCase(state, msg))
            }

            // Domain actions
            is UrlPaymentDomainMsg -> when (state) {
                is UrlPaymentState.Process -> when (msg) {
                    is UrlPaymentDomainMsg.Failure ->
                        UrlPaymentState.Terminal.Failure(
                            paymentEvent = state.paymentEvent.failure(failure = msg.failure.getLogDescription()),
                            failure = msg.failure
                        ) to emptySet()

                    is UrlPaymentDomainMsg.PaymentInfoLoaded ->
                        state.copy(
                            step = UrlPaymentStep.ShowWebView(msg.response.url),
                            response = msg.response
                        ) to emptySet()
                }
                else -> state to setOf(UrlPaymentEffect.UnhandledCase(state, msg))
            }

            // Start actions
            is UrlPaymentStartMsg -> when (state) {
                is UrlPaymentState.None -> when (msg) {
                    is UrlPaymentStartMsg.NewPayment -> startPayment(
                        sum = msg.checkoutSum,
                        paymentSystem = msg.paymentSystem
                    )

                    is UrlPaymentStartMsg.RestorePayment -> {
                        val restoredState = msg.state

                        // A saved state still at RequestingPaymentInfo has no response, so it
                        // restarts through startPayment and asks again. One already at ShowWebView
                        // resumes exactly as saved, with no effects.
                        when (restoredState.step) {
                            UrlPaymentStep.RequestingPaymentInfo -> {
                                startPayment(
                                    sum = restoredState.checkoutSum,
                                    paymentSystem = restoredState.paymentSystem
                                )
                            }

                            is UrlPaymentStep.ShowWebView -> restoredState to emptySet()
                        }
                    }
                }

                is UrlPaymentState.Process -> state to setOf(UrlPaymentEffect.UnhandledCase(state, msg))

                is UrlPaymentState.Terminal -> state to emptySet()
            }
        }

        // None passes through unchanged, while every Process result gets its payment event
        // refreshed before leaving the reducer.
        return when (resultState) {
            is UrlPaymentState.None -> resultState to effects

            is UrlPaymentState.Process -> resultState.actualizePaymentEvent() to effects

            is UrlPaymentState.Terminal -> {
                // UnhandledCase effects are left out of what goes to the terminal use case, but
                // the returned set still holds them, so they still reach the effect handler.
                val allButIgnore = effects.filterNot { effect ->
                    effect is UrlPaymentEffect.UnhandledCase
                }

                // The use case runs only when some effect other than UnhandledCase remains. For
                // example, a set holding just one UnhandledCase filters down to an empty list and
                // skips the call.
                if (allButIgnore.isNotEmpty()) {
                    effectsAfterTerminalStateUseCase(
                        state = resultState,
                        effects = allButIgnore
                    )
                }

                resultState to effects
            }
        }
    }
}
