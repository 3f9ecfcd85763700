/*
 * Computes the next Sber payment state and the effects to run for each message. Cancel ends in
 * Cancelled from any state. Start messages act only from None, either beginning a payment or
 * resuming a saved Process by its step. Domain messages act only inside Process, moving from
 * requesting the deeplink through redirecting and waiting to a Finish or Failure terminal. After
 * the transition, Process states get their payment event refreshed, and terminal states hand any
 * effects to the after-terminal use case.
 */
package ru.calvovel.android.checkout.parts.payments.sber.domain.tea

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.usecases.EffectsAfterTerminalStateUseCase
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.checkout.support.payments.actualizePaymentEvent
import ru.calvovel.android.checkout.support.payments.getLogDescription
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.tea.Reducer

class SberPaymentReducer(
    private val effectsAfterTerminalStateUseCase: EffectsAfterTerminalStateUseCase,
) : Reducer<SberPaymentState, SberPaymentMsg, SberPaymentEffect> {

    override fun invoke(
        state: SberPaymentState,
        msg: SberPaymentMsg
    ): Pair<SberPaymentState, Set<SberPaymentEffect>> {
        // Each branch yields a state and an effect set; both pass through the post-processing
        // below before being returned.
        var (newState, effects) = when (msg) {
            is SberPaymentMsg.CancelMsg -> {
                // Cancel ignores the current state, so it also replaces an existing terminal
                // state, and it emits no effects.
                SberPaymentState.Terminal.Cancelled to emptySet()
            }
            is SberPaymentMsg.StartMsg -> {
                // Start messages act only from None. A repeated start during Process is reported
                // as UnhandledCase, and after a terminal state it is ignored without effects.
                when (state) {
                    is SberPaymentState.None -> {
                        when (msg) {
                            is SberPaymentMsg.StartMsg.NewPayment -> {
                                startPayment(msg.checkoutSum, msg.paymentMethod, msg.purchasingOrderState)
                            }
                            is SberPaymentMsg.StartMsg.RestorePayment -> {
                                // Resuming depends on how far the saved flow got. Before the
                                // custom set is known, the payment restarts from scratch; later
                                // steps keep what the saved state already holds.
                                when (msg.state.step) {
                                    SberPaymentStep.RequestingCustomSet -> {
                                        // Restarting builds a fresh payment event and drops the
                                        // saved one.
                                        startPayment(
                                            msg.state.checkoutSum,
                                            PaymentMethodDomain.Sber(msg.state.paymentSystem),
                                            msg.state.purchasingOrderState
                                        )
                                    }
                                    // The deeplink request is sent again with the saved custom set
                                    // rather than one derived again from the checkout item.
                                    SberPaymentStep.RequestingSberPaymentDeeplink -> {
                                        val customSet = msg.state.customSet
                                        val checkoutSum = msg.state.checkoutSum
                                        val paymentEvent = msg.state.paymentEvent
                                        val paymentMethod = PaymentMethodDomain.Sber(msg.state.paymentSystem)
                                        val purchase = msg.state.purchasingOrderState
                                        val stateAfter = SberPaymentState.Process(
                                            customSet = customSet,
                                            checkoutSum = checkoutSum,
                                            paymentEvent = paymentEvent,
                                            step = SberPaymentStep.RequestingSberPaymentDeeplink,
                                            paymentSystem = paymentMethod.paymentSystem,
                                            purchasingOrderState = purchase,
                                        )
                                        val setEffects = setOf(
                                            SberPaymentEffect.RequestSberPaymentDeeplink(
                                                customSet,
                                                checkoutSum,
                                                paymentMethod.paymentSystem,
                                            )
                                        )
                                        stateAfter to setEffects
                                    }
                                    is SberPaymentStep.RedirectingBySberPaymentDeeplink -> {
                                        // The deeplink was already obtained, so the saved state is
                                        // reused as is and no request is repeated.
                                        msg.state to emptySet()
                                    }
                                    is SberPaymentStep.WaitingPayment -> {
                                        msg.state to emptySet()
                                    }
                                }
                            }
                        }
                    }
                    is SberPaymentState.Process -> {
                        state to setOf(SberPaymentEffect.UnhandledCase(state, msg))
                    }
                    is SberPaymentState.Terminal -> {
                        state to setOf()
                    }
                }
            }
            is SberPaymentMsg.DomainMsg -> {
                // Domain messages act only during Process; from None or a terminal state they
                // leave the state unchanged and report UnhandledCase.
                when (state) {
                    is SberPaymentState.Process -> {
                        when (msg) {
                            is SberPaymentMsg.DomainMsg.PaymentDeeplinkLoaded -> {
                                // SBER_SPASIBO_NEW opens the payment form URL; every other payment
                                // system uses the payment system deeplink.
                                val paymentUrl =
                                    if (state.paymentSystem == PaymentSystemDomain.SBER_SPASIBO_NEW) {
                                        msg.orderWithPaymentSystem.paymentFormUrl
                                    } else {
                                        msg.orderWithPaymentSystem.paymentSystemDeeplink
                                    }
                                // Accepted in any Process step, not only
                                // RequestingSberPaymentDeeplink, and the orderId is kept for the
                                // later waiting step.
                                val newState = state.copy(
                                    step = SberPaymentStep.RedirectingBySberPaymentDeeplink(
                                        orderId = msg.orderWithPaymentSystem.orderId,
                                        sberPaymentDeeplink = paymentUrl,
                                    )
                                )
                                newState to emptySet()
                            }
                            is SberPaymentMsg.DomainMsg.PaymentFinished -> {
                                // Finish needs the orderId that only WaitingPayment holds; the
                                // smart cast lets state.step.orderId be read. A finish that
                                // arrives earlier, for example during redirecting, keeps the state
                                // and reports UnhandledCase.
                                if (state.step is SberPaymentStep.WaitingPayment) {
                                    // isSequencePayment is true whenever a custom set exists, for
                                    // example a one-time product started with its purchaseSetId.
                                    val fromWaitingPaymentStep = SberPaymentState.Terminal.Finish(
                                        checkoutItem = state.checkoutSum.checkoutItem,
                                        paymentEvent = state.paymentEvent.success(),
                                        isSequencePayment = state.customSet != null,
                                        orderId = state.step.orderId,
                                    ) to emptySet<SberPaymentEffect>()

                                    fromWaitingPaymentStep
                                } else {
                                    val defaultCase = state to setOf(
                                        SberPaymentEffect.UnhandledCase(state, msg)
                                    )
                                    defaultCase
                                }
                            }
                            is SberPaymentMsg.DomainMsg.Failure -> {
                                // Failure is accepted from any Process step and marks the payment
                                // event failed with the failure's log description.
                                SberPaymentState.Terminal.Failure(
                                    failure = msg.failure,
                                    paymentEvent = state.paymentEvent.failure(getLogDescription(msg.failure)),
                                ) to emptySet()
                            }
                            is SberPaymentMsg.DomainMsg.PaymentStarted -> {
                                // Only a redirecting step carries the orderId that WaitingPayment
                                // needs; from any other step the message is unhandled.
                                val stepRedirecting = state.step as? SberPaymentStep.RedirectingBySberPaymentDeeplink
                                if (stepRedirecting == null) {
                                    state to setOf(SberPaymentEffect.UnhandledCase(state, msg))
                                } else {
                                    state.copy(
                                        step = SberPaymentStep.WaitingPayment(
                                            orderId = stepRedirecting.orderId,
                                        )
                                    ) to emptySet()
                                }
                            }
                        }
                    }
                    else -> {
                        state to setOf(SberPaymentEffect.UnhandledCase(state, msg))
                    }
                }
            }
        }

        // Process states get actualizePaymentEvent applied on every transition, while None and
        // terminal states are returned as produced.
        val newStateProcessState = when (newState) {
            is SberPaymentState.None -> newState
            is SberPaymentState.Process -> newState.actualizePaymentEvent()
            is SberPaymentState.Terminal -> {
                // The use case runs only when the transition produced effects. For example,
                // PaymentFinished arriving after Cancelled yields the terminal state plus an
                // UnhandledCase effect, which reaches this call. Its result is not used, and the
                // same effects are still returned.
                if (effects.isNotEmpty()) {
                    effectsAfterTerminalStateUseCase(newState, effects)
                }

                newState
            }
        }
        return newStateProcessState to effects
    }

    companion object {
        /**
         * Starts a payment at RequestingCustomSet with a fresh payment event and requests the
         * deeplink at once. It serves both new payments and restores saved at the first step.
         */
        fun startPayment(
            checkoutSum: CheckoutSum,
            paymentMethod: PaymentMethodDomain.Sber,
            purchaseOrderState: PurchaseState.OrderProcessing.Purchasing?,
        ): Pair<SberPaymentState, Set<SberPaymentEffect>> {
            val paymentEvent = PaymentEventBuilder(checkoutSum = checkoutSum, paymentMethod = paymentMethod)
            val newState = SberPaymentState.Process(
                checkoutSum = checkoutSum,
                paymentEvent = paymentEvent,
                step = SberPaymentStep.RequestingCustomSet,
                paymentSystem = paymentMethod.paymentSystem,
                purchasingOrderState = purchaseOrderState
            )
            val effects = setOf(
                SberPaymentEffect.RequestSberPaymentDeeplink(
                    customSet = when (val item = checkoutSum.checkoutItem) {
                        is CheckoutItem.Product.OneTime -> item.purchaseSetId
                        is CheckoutItem.Product.Renewable -> null
                        is CheckoutItem.TopUp -> null
                    },
                    checkoutSum = checkoutSum,
                    paymentSystem = paymentMethod.paymentSystem,
                )
            )
            return newState to effects
        }
    }
}
