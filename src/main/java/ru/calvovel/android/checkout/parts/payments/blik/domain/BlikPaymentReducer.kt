/*
 * Pure transition function of the BLIK payment state machine. Start messages move None into
 * Process, or into Finish when restoring a request that was already in flight. User messages
 * submit a code or cancel, and domain messages report the request outcome. A message arriving in a
 * state that does not expect it becomes an UnhandledCase effect with the state kept, except start
 * messages in a Terminal state, which are dropped. After the transition, Process states get their
 * payment event actualized, and Terminal states pass their remaining effects to
 * effectsAfterTerminalStateUseCase.
 */
package ru.calvovel.android.checkout.parts.payments.blik.domain

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.usecases.EffectsAfterTerminalStateUseCase
import ru.calvovel.android.checkout.parts.payments.blik.BlikPaymentType
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikDomainMsg
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentEffect
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentMsg
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentStartMsg
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentState
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikRequestStep
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikUserMsg
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.checkout.support.payments.actualizePaymentEvent
import ru.calvovel.android.checkout.support.payments.getLogDescription
import ru.calvovel.android.core.models.purchase.RebillInfo
import ru.calvovel.android.purchasecommon.models.PaymentMethod
import ru.calvovel.tea.Reducer

class BlikPaymentReducer(
    private val effectsAfterTerminalStateUseCase: EffectsAfterTerminalStateUseCase
) : Reducer<BlikPaymentState, BlikPaymentMsg, BlikPaymentEffect> {

    override fun invoke(
        state: BlikPaymentState,
        msg: BlikPaymentMsg
    ): Pair<BlikPaymentState, Set<BlikPaymentEffect>> {
        // Dispatch goes first on the message category, then on the current state. A category
        // outside these three throws.
        val (newState, effects) = when {
            msg is BlikPaymentStartMsg -> {
                when {
                    state is BlikPaymentState.None -> {
                        when (msg) {
                            is BlikPaymentStartMsg.NewPayment -> createInitialTransition(
                                sum = msg.checkoutSum,
                                rebill = msg.rebill
                            )

                            is BlikPaymentStartMsg.RestorePayment -> {
                                val restoredState = msg.state
                                // When restoring, a None or Failed step starts over as a new
                                // payment. With a rebill, that immediately sends the request
                                // again.
                                when (restoredState.requestStep) {
                                    BlikRequestStep.None, is BlikRequestStep.Failed -> createInitialTransition(
                                        sum = restoredState.checkoutSum,
                                        rebill = restoredState.rebill
                                    )

                                    is BlikRequestStep.InProgress -> {
                                        // An InProgress step is taken as already paid: it finishes
                                        // with a success event and no new request is sent.
                                        BlikPaymentState.Terminal.Finish(
                                            paymentEvent = restoredState.paymentEvent
                                                .success()
                                        ) to emptySet()
                                    }
                                }
                            }
                        }
                    }

                    // A second start message while processing is not applied; it is reported as
                    // unhandled.
                    state is BlikPaymentState.Process -> {
                        state to setOf(BlikPaymentEffect.UnhandledCase(state, msg))
                    }

                    // Start messages after a terminal state are silently ignored.
                    state is BlikPaymentState.Terminal -> {
                        state to emptySet()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            msg is BlikDomainMsg -> {
                when {
                    state is BlikPaymentState.Process -> {
                        when (msg) {
                            is BlikDomainMsg.Failure -> {
                                // A failure keeps the Process state so the user can enter another
                                // code or cancel. The stored failure is what Cancel later reports.
                                state.copy(
                                    requestStep = BlikRequestStep.Failed(msg.failure)
                                ) to emptySet()
                            }

                            // PaymentFinished ends the flow with the payment event marked as
                            // success.
                            BlikDomainMsg.PaymentFinished -> {
                                BlikPaymentState.Terminal.Finish(
                                    paymentEvent = state.paymentEvent.success()
                                ) to emptySet()
                            }
                        }
                    }

                    else -> {
                        // Request results arriving outside Process, for example after Cancel, are
                        // reported rather than applied.
                        state to setOf(BlikPaymentEffect.UnhandledCase(state, msg))
                    }
                }
            }

            msg is BlikUserMsg -> {
                when {
                    state is BlikPaymentState.Process -> {
                        when (msg) {
                            is BlikUserMsg.EnterCode -> {
                                // Guards against double submission. Two quick EnterCode messages
                                // give InProgress plus one PerformPayment for the first, and an
                                // unchanged state with no effects for the second.
                                if (state.requestStep !is BlikRequestStep.InProgress) {
                                    val newState = state.copy(
                                        requestStep = BlikRequestStep.InProgress
                                    )
                                    newState to setOf(
                                        BlikPaymentEffect.PerformPayment(
                                            type = BlikPaymentType.AuthCode(
                                                code = msg.code,
                                                needSavePaymentData = msg.needSave
                                            ),
                                            checkoutSum = state.checkoutSum
                                        )
                                    )
                                } else {
                                    state to emptySet()
                                }
                            }

                            BlikUserMsg.Cancel -> {
                                val requestStep = state.requestStep
                                // Only a Failed step yields an error. The error pairs the failure
                                // with a failure event whose reason is the failure's log
                                // description. Cancelling from step None or InProgress gives null,
                                // which mapToPaymentState turns into a plain cancel.
                                val error = (requestStep as? BlikRequestStep.Failed)?.failure
                                    ?.let {
                                        it to state.paymentEvent.failure(
                                            reason = it.getLogDescription()
                                        )
                                    }
                                BlikPaymentState.Terminal.Cancelled(
                                    error = error
                                ) to emptySet()
                            }
                        }
                    }

                    else -> {
                        state to setOf(BlikPaymentEffect.UnhandledCase(state, msg))
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // actualize event for new state
        val controllerState: Pair<BlikPaymentState, Set<BlikPaymentEffect>> = when (newState) {
            is BlikPaymentState.None -> newState to effects
            is BlikPaymentState.Process -> {
                // Only Process states are actualized; None passes through unchanged.
                newState.actualizePaymentEvent() to effects
            }

            is BlikPaymentState.Terminal -> {
                // UnhandledCase effects are filtered out, and the use case runs only if something
                // remains.
                effects.filter { it !is BlikPaymentEffect.UnhandledCase }
                    .takeIf { it.isNotEmpty() }
                    ?.let { effectsAfterTerminalStateUseCase(newState, it) }
                // The unfiltered set is returned, so an UnhandledCase still reaches the effect
                // handler.
                newState to effects
            }

            else -> throw NoWhenBranchMatchedException()
        }
        return controllerState
    }

    /**
     * With a rebill, the payment starts InProgress and immediately emits a Rebill PerformPayment,
     * so no code is entered. Without one, it waits in step None for EnterCode. In both cases the
     * event records a Blik method carrying the rebill.
     */
    private fun createInitialTransition(
        sum: CheckoutSum,
        rebill: RebillInfo?
    ): Pair<BlikPaymentState.Process, Set<BlikPaymentEffect>> {
        val paymentEvent = PaymentEventBuilder(
            checkoutSum = sum,
            paymentMethod = PaymentMethod.Blik(
                rebill = rebill
            )
        )
        return if (rebill != null) {
            BlikPaymentState.Process(
                checkoutSum = sum,
                requestStep = BlikRequestStep.InProgress,
                paymentEvent = paymentEvent,
                rebill = rebill
            ) to setOf(BlikPaymentEffect.PerformPayment(BlikPaymentType.Rebill(rebill), sum))
        } else {
            BlikPaymentState.Process(
                checkoutSum = sum,
                requestStep = BlikRequestStep.None,
                paymentEvent = paymentEvent,
                rebill = null
            ) to emptySet()
        }
    }
}
