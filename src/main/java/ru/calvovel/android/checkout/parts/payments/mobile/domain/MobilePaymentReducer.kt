/*
 * Drives the mobile payment flow as a pure state machine: for each state and message it returns
 * the next state and the set of effects the effect handler should run. Start messages build or
 * restore a Process state from None. Process messages move the step from WaitingPhoneNumber
 * through OrderConfirmation and WaitingCode to CheckingCode, ending in Finish or Cancelled, or
 * dropping back to None to restart. Failure messages record a failure on the Process state. A
 * message arriving in a state that cannot take it leaves the state as it is and adds an
 * UnhandledCase effect. invoke then post-processes every result according to the kind of state it
 * produced.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain

import ru.calvovel.android.checkout.core.domain.usecase.EffectsAfterTerminalStateUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.rawPhoneNumber
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentEffect
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentFailure
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentStep
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.checkout.support.payments.actualizePaymentEvent
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.tea.Reducer

/**
 * Needs effectsAfterTerminalStateUseCase only in invoke's final step, when a result is a Terminal
 * state that still carries real effects.
 */
class MobilePaymentReducer(
    private val effectsAfterTerminalStateUseCase: EffectsAfterTerminalStateUseCase,
) : Reducer<MobilePaymentState, MobilePaymentMsg, MobilePaymentEffect> {

    /**
     * Handles Process messages, and invoke calls it only while the state is Process; its result is
     * raw, and invoke still runs actualizePaymentEvent on it.
     */
    internal fun reduce(
        state: MobilePaymentState.Process,
        msg: MobilePaymentMsg.Process
    ): Pair<MobilePaymentState, Set<MobilePaymentEffect>> {
        return when (msg) {
            is MobilePaymentMsg.Process.Domain -> {
                when (msg) {
                    is MobilePaymentMsg.Process.Domain.OrderConfirmed -> {
                        // The step stays OrderConfirmation after this message, so the
                        // OtpInfoReceived that follows is still accepted.
                        if (state.step is MobilePaymentStep.OrderConfirmation) {
                            val newState = state.copy(
                                purchaseOrder = msg.purchaseOrder
                            )
                            newState to setOf(
                                MobilePaymentEffect.AwaitPaymentOtpInfo(
                                    state.purchaseOrder
                                )
                            )
                        } else {
                            unhandled(state, msg)
                        }
                    }

                    is MobilePaymentMsg.Process.Domain.OtpInfoReceived -> {
                        // Deadline for the next code, e.g. secondsUntilNextCode = 60 gives 60_000
                        // ms plus the current time; if payment, otp or the seconds value is null,
                        // 0 is added and the deadline is the current moment.
                        val endTimeMs =
                            (msg.purchaseOrder.payment?.otp?.secondsUntilNextCode?.times(
                                1000
                            ) ?: 0) + System.currentTimeMillis()
                        if (state.step is MobilePaymentStep.OrderConfirmation) {
                            val newState = state.copy(
                                purchaseOrder = msg.purchaseOrder,
                                step = MobilePaymentStep.WaitingCode(endTimeMs)
                            )
                            // The same deadline goes into the step and the WaitCodeExpired effect,
                            // which lets RestorePayment reschedule the timer from the saved step.
                            newState to setOf(
                                MobilePaymentEffect.WaitCodeExpired(
                                    endTimeMs
                                )
                            )
                        } else {
                            unhandled(state, msg)
                        }
                    }

                    is MobilePaymentMsg.Process.Domain.CodeIsValid -> {
                        // A valid code counts only while a check is in progress; Finish marks the
                        // payment event as successful and emits no effects, so the terminal hook
                        // in invoke is not called.
                        if (state.step is MobilePaymentStep.CheckingCode) {
                            MobilePaymentState.Terminal.Finish(
                                purchaseItem = state.purchaseItem,
                                purchaseOrder = state.purchaseOrder,
                                paymentEvent = state.paymentEvent.success()
                            ) to emptySet()
                        } else {
                            unhandled(state, msg)
                        }
                    }
                }
            }

            is MobilePaymentMsg.Process.Presentation -> {
                when (msg) {
                    is MobilePaymentMsg.Process.Presentation.UserEnteredPhoneNumber -> {
                        // No step check here: a phone number entered at any step restarts order
                        // confirmation with that number.
                        val newState =
                            state.copy(
                                phoneNumber = msg.phoneNumber,
                                step = MobilePaymentStep.OrderConfirmation
                            )
                        // setOfNotNull drops the null branch, so SavePhoneNumber is emitted only
                        // when msg.shouldSave is true.
                        val effects = setOfNotNull(
                            MobilePaymentEffect.ConfirmOrder(
                                purchaseOrder = state.purchaseOrder,
                                phoneNumber = msg.phoneNumber,
                                putMoneyIntoAccountAmount = state.putMoneyIntoAccountAmount,
                                checkoutLoyalty = state.checkoutLoyalty
                            ), if (msg.shouldSave) {
                                MobilePaymentEffect.SavePhoneNumber(msg.phoneNumber)
                            } else {
                                null
                            }
                        )

                        newState to effects
                    }

                    is MobilePaymentMsg.Process.Presentation.RequestCode -> {
                        // Requesting a new code goes back to OrderConfirmation and confirms again
                        // with the stored number passed through rawPhoneNumber, reusing the same
                        // amount and loyalty data.
                        state.copy(
                            step = MobilePaymentStep.OrderConfirmation
                        ) to setOf(
                            MobilePaymentEffect.ConfirmOrder(
                                purchaseOrder = state.purchaseOrder,
                                phoneNumber = state.phoneNumber.rawPhoneNumber,
                                putMoneyIntoAccountAmount = state.putMoneyIntoAccountAmount,
                                checkoutLoyalty = state.checkoutLoyalty
                            )
                        )
                    }

                    is MobilePaymentMsg.Process.Presentation.ChangePhoneNumber -> {
                        // None is the only state that accepts Start messages, so this reset lets a
                        // restarted payment begin again; RestartPayment carries the order data
                        // with an empty phone number.
                        MobilePaymentState.None to setOf(
                            MobilePaymentEffect.RestartPayment(
                                purchaseItem = state.purchaseItem,
                                purchaseOrder = state.purchaseOrder,
                                checkoutLoyalty = state.checkoutLoyalty,
                                userPaymentInfo = state.userPaymentInfo,
                                phoneNumber = "",
                                putMoneyIntoAccountAmount = state.putMoneyIntoAccountAmount
                            )
                        )
                    }

                    is MobilePaymentMsg.Process.Presentation.UserEnteredCode -> {
                        // WaitingCode moves to CheckingCode and keeps the deadline; a new code
                        // during CheckingCode replaces the old one and is checked again; any
                        // earlier step rejects the code as unhandled.
                        when (val step = state.step) {
                            is MobilePaymentStep.WaitingCode -> {
                                val newState = state.copy(
                                    step = MobilePaymentStep.CheckingCode(
                                        code = msg.code,
                                        endTimeMs = step.endTimeMs
                                    )
                                )
                                newState to setOf(
                                    MobilePaymentEffect.CheckUserCode(
                                        purchaseOrder = state.purchaseOrder,
                                        code = msg.code
                                    )
                                )
                            }

                            is MobilePaymentStep.CheckingCode -> {
                                val newState = state.copy(
                                    step = step.copy(
                                        code = msg.code
                                    )
                                )

                                newState to setOf(
                                    MobilePaymentEffect.CheckUserCode(
                                        purchaseOrder = state.purchaseOrder,
                                        code = msg.code
                                    )
                                )
                            }

                            else -> {
                                unhandled(state, msg)
                            }
                        }
                    }


                    is MobilePaymentMsg.Process.Presentation.CancelPayment -> {
                        // The when covers every step, so a new step type must be added here too.
                        when (state.step) {
                            is MobilePaymentStep.WaitingPhoneNumber,
                            is MobilePaymentStep.OrderConfirmation,
                            is MobilePaymentStep.WaitingCode -> {
                                MobilePaymentState.Terminal.Cancelled to emptySet()
                            }

                            is MobilePaymentStep.CheckingCode -> {
                                // While a code is being checked with no failure recorded, cancel
                                // is ignored; once a failure has been stored, cancel ends the
                                // payment.
                                if (state.failure == null) {
                                    state to emptySet()
                                } else {
                                    MobilePaymentState.Terminal.Cancelled to emptySet()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Entry point for every message: it computes a raw result by message kind and state, then
     * post-processes it by the kind of the resulting state.
     */
    override fun invoke(
        state: MobilePaymentState,
        msg: MobilePaymentMsg
    ): Pair<MobilePaymentState, Set<MobilePaymentEffect>> {
        val rawResult: Pair<MobilePaymentState, Set<MobilePaymentEffect>> = when (msg) {
            is MobilePaymentMsg.Start -> {
                // Start is accepted only from None; during Process it is reported as unhandled,
                // and after a Terminal state it is dropped with no effect at all.
                when (state) {
                    is MobilePaymentState.None -> {
                        when (msg) {
                            is MobilePaymentMsg.Start.NewPayment -> {
                                with(msg) {
                                    // The payment event is built once here from the user id, the
                                    // order and the Mobile method, then kept and refreshed on the
                                    // Process state.
                                    val paymentEventBuilder = PaymentEventBuilder(
                                        userId = userPaymentInfo.userId,
                                        purchaseOrder = purchaseOrder,
                                        paymentMethod = PaymentMethodDomain.Mobile
                                    )

                                    // A new payment always starts at WaitingPhoneNumber with no
                                    // failure and no effects, even when a phone number is already
                                    // supplied.
                                    MobilePaymentState.Process(
                                        purchaseItem = purchaseItem,
                                        purchaseOrder = purchaseOrder,
                                        checkoutLoyalty = checkoutLoyalty,
                                        putMoneyIntoAccountAmount = putMoneyIntoAccountAmount,
                                        userPaymentInfo = userPaymentInfo,
                                        paymentEvent = paymentEventBuilder,
                                        phoneNumber = phoneNumber,
                                        step = MobilePaymentStep.WaitingPhoneNumber,
                                        failure = null
                                    ) to emptySet()
                                }
                            }

                            is MobilePaymentMsg.Start.RestorePayment -> {
                                // Restoring resumes a saved Process state and re-emits the effect
                                // its step was waiting on: nothing, ConfirmOrder, the expiry timer
                                // at the stored deadline (which may already have passed), or a
                                // check of the stored code.
                                val newState = msg.state
                                when (val step = newState.step) {
                                    is MobilePaymentStep.WaitingPhoneNumber -> {
                                        newState to emptySet()
                                    }

                                    is MobilePaymentStep.OrderConfirmation -> {
                                        newState to setOf(
                                            MobilePaymentEffect.ConfirmOrder(
                                                purchaseOrder = newState.purchaseOrder,
                                                phoneNumber = newState.phoneNumber,
                                                putMoneyIntoAccountAmount = newState.putMoneyIntoAccountAmount,
                                                checkoutLoyalty = newState.checkoutLoyalty
                                            )
                                        )
                                    }

                                    is MobilePaymentStep.WaitingCode -> {
                                        newState to setOf(MobilePaymentEffect.WaitCodeExpired(step.endTimeMs))
                                    }

                                    is MobilePaymentStep.CheckingCode -> {
                                        newState to setOf(
                                            MobilePaymentEffect.CheckUserCode(
                                                purchaseOrder = newState.purchaseOrder,
                                                code = (newState.step as MobilePaymentStep.CheckingCode).code
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    is MobilePaymentState.Process -> {
                        unhandled(state, msg)
                    }

                    is MobilePaymentState.Terminal -> {
                        state to emptySet()
                    }
                }
            }

            is MobilePaymentMsg.Process -> {
                when (state) {
                    is MobilePaymentState.Process -> reduce(state, msg)

                    else -> unhandled(state, msg)
                }
            }

            is MobilePaymentMsg.Failure -> {
                // Failures are recorded only on a Process state; in None or Terminal they are
                // unhandled.
                when (state) {
                    is MobilePaymentState.Process -> {
                        // An expired-code failure is ignored unless the user is still waiting for the code
                        val isWaitCode = state.step is MobilePaymentStep.WaitingCode
                        val otpExceptionIsCodeExpired =
                            (msg.failure as? MobilePaymentFailure.OtpCheckFailure)?.failure is OtpCheckErrorDomain.VerifyOtp.CodeExpired
                        if (!isWaitCode && otpExceptionIsCodeExpired) {
                            state to emptySet()
                        } else {
                            // Any other failure is stored and the step is left unchanged; a stored
                            // failure is what lets CancelPayment end a CheckingCode step.
                            val newState =
                                state.copy(
                                    failure = msg.failure
                                )
                            newState to emptySet()
                        }
                    }

                    else -> {
                        unhandled(state, msg)
                    }
                }
            }
        }

        // Post-processing by the kind of the new state, applied to unhandled results as well.
        return when (val newState = rawResult.first) {
            is MobilePaymentState.None -> {
                newState to rawResult.second
            }

            is MobilePaymentState.Process -> {
                // The payment event on every Process result is refreshed through
                // actualizePaymentEvent before it leaves the reducer.
                newState.actualizePaymentEvent() to rawResult.second
            }

            is MobilePaymentState.Terminal -> {
                // UnhandledCase effects are removed and the use case runs only if effects remain;
                // its return value is discarded and the unfiltered effect set is still returned.
                rawResult.second
                    .filter { it !is MobilePaymentEffect.UnhandledCase }
                    .takeIf { it.isNotEmpty() }
                    ?.let { effectsAfterTerminalStateUseCase(newState, it) }
                newState to rawResult.second
            }
        }
    }

    companion object {
        /**
         * Returns the state unchanged, with one UnhandledCase effect carrying both the state and
         * the message that did not fit it.
         */
        private inline fun unhandled(
            state: MobilePaymentState,
            msg: MobilePaymentMsg,
        ): Pair<MobilePaymentState, Set<MobilePaymentEffect>> {
            return state to setOf(MobilePaymentEffect.UnhandledCase(state, msg))
        }
    }
}
