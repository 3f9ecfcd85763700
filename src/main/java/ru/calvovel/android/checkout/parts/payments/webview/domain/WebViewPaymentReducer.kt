/*
 * Computes the next webview payment state and the effects to run for each message. A payment moves
 * from None to Process when it starts or is restored, and from Process to a Terminal state on
 * success, cancellation or a terminal failure. Messages that do not fit the current state mostly
 * leave it unchanged with no effects. An OrderFinished outside Process, or a System message during
 * Process, instead yields an UnhandledCase effect. After the per-message branch, a Process result
 * gets its payment event refreshed, and a Terminal result hands its non-UnhandledCase effects to a
 * use case.
 */
package ru.calvovel.android.checkout.parts.payments.webview.domain

import ru.calvovel.android.checkout.core.domain.usecase.EffectsAfterTerminalStateUseCase
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentEffect
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentEffect.StartCheckingOrder
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentEffect.StopCheckingOrder
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentEffect.UnhandledCase
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg.Domain
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg.Failure
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg.Presentation.Redirect.SuccessUrl
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg.Presentation.StartCheckingPaymentIfNeeded
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg.Presentation.StopCheckingPaymentIfNeeded
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg.Presentation.User
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg.System.NewPayment
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg.System.RestorePayment
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState.None
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState.Process
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState.Terminal
import ru.calvovel.android.checkout.support.payments.actualizePaymentEvent
import ru.calvovel.android.checkout.support.payments.getLogDescription
import ru.calvovel.tea.Reducer

class WebViewPaymentReducer(
    private val effectsAfterTerminalStateUseCase: EffectsAfterTerminalStateUseCase,
) : Reducer<WebViewPaymentState, WebViewPaymentMsg, WebViewPaymentEffect> {

    /**
     * Builds a fresh Process from the payment's fields with no failure recorded, and asks for the
     * order wait to start at once. A new or restored payment therefore always begins checking its
     * order.
     */
    private fun onNewPayment(
        payment: NewPayment
    ): Pair<WebViewPaymentState, Set<WebViewPaymentEffect>> {
        val state = Process(
            orderId = payment.orderId,
            paymentUiUrl = payment.paymentUiUrl,
            paymentSystem = payment.paymentSystem,
            paymentEvent = payment.paymentEvent,
            nonTerminalFailure = null
        )
        val effects = setOf<WebViewPaymentEffect>(
            StartCheckingOrder(payment.orderId)
        )
        return Pair(state, effects)
    }

    override fun invoke(
        state: WebViewPaymentState,
        msg: WebViewPaymentMsg
    ): Pair<WebViewPaymentState, Set<WebViewPaymentEffect>> {
        // Every message yields a state/effects pair here, and the second when below post-processes
        // that pair by the kind of the resulting state.
        val (nextState, effects) = when (msg) {
            is Failure -> {
                // Failures only matter while a payment is in progress; in None or Terminal they
                // are dropped with no effect.
                if (state is Process) {
                    Pair(
                        /* first = */ if (msg.failure.isTerminal) {
                            Terminal.Failure(
                                failure = msg.failure,
                                paymentEvent = state.paymentEvent.failure(msg.failure.getLogDescription())
                            )
                        } else {
                            state.copy(nonTerminalFailure = msg.failure)
                        },
                        /* second = */ emptySet<WebViewPaymentEffect>()
                    )
                } else {
                    Pair(
                        /* state = */ state,
                        /* effect = */ emptySet()
                    )
                }
            }

            is Domain.OrderFinished -> {
                if (state is Process) {
                    Pair(
                        /* first = */ Terminal.Finish(state.paymentEvent.success()),
                        /* second = */ emptySet()
                    )
                } else {
                    // An OrderFinished outside Process keeps the state and reports the
                    // message/state pair through an UnhandledCase effect. For example, this
                    // happens if it arrives after User.Cancel has already made the state
                    // Terminal.Cancelled.
                    Pair(
                        /* first = */ state,
                        /* second = */ setOf(
                            UnhandledCase(
                                msg = msg,
                                state = state
                            )
                        )
                    )
                }
            }

            is WebViewPaymentMsg.System -> {
                // RestorePayment is rebuilt into an equivalent NewPayment from the saved state, so
                // both start the same way, and only from None. During Process a second start is
                // reported as unhandled, and in Terminal states it is ignored.
                when (state) {
                    is None -> {
                        when (msg) {
                            is NewPayment -> onNewPayment(msg)

                            is RestorePayment -> onNewPayment(
                                NewPayment(
                                    orderId = msg.state.orderId,
                                    paymentUiUrl = msg.state.paymentUiUrl,
                                    paymentSystem = msg.state.paymentSystem,
                                    paymentEvent = msg.state.paymentEvent
                                )
                            )
                        }
                    }

                    is Process -> {
                        Pair(
                            /* first = */ state,
                            /* second = */ setOf(
                                UnhandledCase(
                                    msg = msg,
                                    state = state
                                )
                            )
                        )
                    }

                    else -> Pair(
                        /* first = */ state,
                        /* second = */ emptySet()
                    )
                }
            }

            is User.Retry -> {
                // Retry clears the recorded non-terminal failure and restarts the order wait for
                // the same order id.
                if (state is Process) {
                    Pair(
                        /* first = */ state.copy(nonTerminalFailure = null),
                        /* second = */ setOf(StartCheckingOrder(state.orderId))
                    )
                } else {
                    Pair(
                        /* first = */ state,
                        /* second = */ emptySet()
                    )
                }
            }

            is User.Cancel -> {
                if (state is Process) {
                    Pair(
                        /* first = */ Terminal.Cancelled,
                        /* second = */ emptySet()
                    )
                } else {
                    Pair(
                        /* first = */ state,
                        /* second = */ emptySet()
                    )
                }
            }

            is StartCheckingPaymentIfNeeded -> {
                // Start and stop requests only produce effects in Process. The effect handler
                // turns an already running wait into no message, so repeated start requests do not
                // surface as failures.
                if (state is Process) {
                    Pair(
                        /* first = */ state,
                        /* second = */ setOf(StartCheckingOrder(state.orderId))
                    )
                } else {
                    Pair(
                        /* first = */ state,
                        /* second = */ emptySet()
                    )
                }
            }

            is StopCheckingPaymentIfNeeded -> {
                if (state is Process) {
                    Pair(
                        /* first = */ state,
                        /* second = */ setOf(StopCheckingOrder)
                    )
                } else {
                    Pair(
                        /* first = */ state,
                        /* second = */ emptySet()
                    )
                }
            }

            is SuccessUrl -> {
                // Reaching the success URL ends Process in Terminal.Finish with a successful
                // payment event, just as OrderFinished does. No StopCheckingOrder effect is
                // emitted here.
                if (state is Process) {
                    Pair(
                        /* first = */ Terminal.Finish(
                            paymentEvent = state.paymentEvent.success()
                        ),
                        /* second = */ emptySet()
                    )
                } else {
                    Pair(
                        /* first = */ state,
                        /* second = */ emptySet()
                    )
                }
            }
        }
        // Every Process state passes through actualizePaymentEvent, whichever branch produced it;
        // None and Terminal states are returned as they are.
        return when (nextState) {
            is None -> Pair(nextState, effects)
            is Process -> Pair(
                first = nextState.actualizePaymentEvent(),
                second = effects
            )

            is Terminal -> {
                // UnhandledCase effects are kept out of what the use case receives but are still
                // returned with the rest. The use case is called only when at least one other
                // effect remains. For example, OrderFinished in a Terminal state gives only an
                // UnhandledCase effect, so the use case is skipped.
                val defaultEffects = effects.filter { e -> e !is UnhandledCase }
                if (defaultEffects.isNotEmpty()) {
                    effectsAfterTerminalStateUseCase(
                        state = nextState,
                        effects = defaultEffects,
                    )
                }
                Pair(
                    /* state = */ nextState,
                    /* effect = */ effects
                )
            }
        }
    }

}
