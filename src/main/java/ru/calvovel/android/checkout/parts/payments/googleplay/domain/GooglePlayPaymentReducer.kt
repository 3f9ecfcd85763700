/*
 * Drives one Google Play purchase as a pure state machine: each message and the current state
 * produce a new state and a set of effects for the effect handler to run. A new payment enters
 * Progress at the billing step and requests in-app data. Later messages move the step through
 * billing result handling and server confirmation, then to acknowledgement for renewable products
 * or consumption for all others, and finally to Terminal Success, Error or Cancelled. A restore
 * starts from a saved Progress state and repeats only the effect its step still needs. Every
 * result passes through actualizeOnFinalState, which refreshes the payment event while in progress
 * and passes leftover effects to a use case once a terminal state is reached.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain

import ru.calvovel.android.checkout.core.domain.usecase.EffectsAfterTerminalStateUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentEffect
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentMsg
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentStep
import ru.calvovel.android.checkout.support.payments.actualizePaymentEvent
import ru.calvovel.android.checkout.support.payments.getLogDescription
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.tea.Reducer

/**
 * The reducer keeps no state between calls; its only dependency is the use case that receives
 * effects left over when a transition ends in a terminal state.
 */
class GooglePlayPaymentReducer(
    private val effectsAfterTerminalStateUseCase: EffectsAfterTerminalStateUseCase
) : Reducer<GooglePlayPaymentState, GooglePlayPaymentMsg, GooglePlayPaymentEffect> {

    /**
     * Start messages are accepted in any state except Progress, and domain messages only in
     * Progress. Any other pairing returns the state unchanged with an UnhandledCase effect, so a
     * message that arrives out of order is reported to the effect handler rather than silently
     * dropped.
     */
    override fun invoke(
        state: GooglePlayPaymentState,
        msg: GooglePlayPaymentMsg
    ): Pair<GooglePlayPaymentState, Set<GooglePlayPaymentEffect>> {

        val result = when (msg) {
            is GooglePlayPaymentMsg.Start -> {
                // None and every Terminal state pass this check, so a payment that has already
                // finished can be started again by a new Start message.
                if (state !is GooglePlayPaymentState.Progress) {
                    when (msg) {
                        is GooglePlayPaymentMsg.Start.NewPayment -> startPayment(msg)
                        is GooglePlayPaymentMsg.Start.RestorePayment -> {

                            // для режима восстановления важно, чтобы
                            // состояние никогда не было None, поэтому оно задает стартовое состояние
                            // в виде аргумента

                            when (val step = msg.state.step) {
                                is GooglePlayPaymentStep.GooglePlayBillingProcess,
                                is GooglePlayPaymentStep.HandlingBillingResult -> {
                                    // Before the server has seen the purchase, a restore drops the
                                    // saved step and starts over, carrying orderId, inAppName,
                                    // purchaseItem and paymentEvent. Any saved inAppData is not
                                    // carried, so it is requested again. The later steps keep
                                    // msg.state unchanged and reissue only the effect that step is
                                    // waiting on, reusing the purchaseInfo stored in the step.
                                    startPayment(
                                        GooglePlayPaymentMsg.Start.NewPayment(
                                            orderId = msg.state.orderId,
                                            inAppName = msg.state.inAppName,
                                            purchaseItem = msg.state.purchaseItem,
                                            paymentEvent = msg.state.paymentEvent
                                        )
                                    )
                                }
                                is GooglePlayPaymentStep.ConfirmingPurchaseOnServer -> msg.state to setOf(
                                    GooglePlayPaymentEffect.ConfirmPurchaseOnServer(
                                        orderId = msg.state.orderId,
                                        purchaseItem = msg.state.purchaseItem,
                                        inAppPurchaseInfo = step.purchaseInfo
                                    )
                                )
                                is GooglePlayPaymentStep.ConsumingInApp -> msg.state to setOf(
                                    GooglePlayPaymentEffect.ConsumeInApp(step.purchaseInfo)
                                )

                                is GooglePlayPaymentStep.AcknowledgingInAppPurchase -> msg.state to setOf(
                                    GooglePlayPaymentEffect.AcknowledgeInAppPurchase(step.purchaseInfo)
                                )

                            }
                        }
                    }
                } else {
                    // повторный старт (не должно происходить)
                    state to setOf(GooglePlayPaymentEffect.UnhandledCase(state, msg))
                }
            }

            is GooglePlayPaymentMsg.DomainMsg -> {
                if (state is GooglePlayPaymentState.Progress) {
                    when (msg) {

                        is GooglePlayPaymentMsg.DomainMsg.InAppDataRetrieved -> {
                            // The in-app data is kept in the state because HandleBillingResult
                            // reads it later. The step stays GooglePlayBillingProcess.
                            state.copy(inAppData = msg.inAppData) to setOf<GooglePlayPaymentEffect>(
                                GooglePlayPaymentEffect.LaunchGooglePlayBilling(msg.inAppData)
                            )
                        }

                        is GooglePlayPaymentMsg.DomainMsg.HandleBillingResult -> {
                            // The step changes to HandlingBillingResult even when inAppData is
                            // still null. In that case only UnhandledCase is emitted, and nothing
                            // moves the payment forward until another message arrives.
                            state.copy(step = GooglePlayPaymentStep.HandlingBillingResult) to
                                    (state.inAppData?.let { inAppData ->
                                        setOf<GooglePlayPaymentEffect>(
                                            GooglePlayPaymentEffect.ProceedBillingResult(
                                                purchaseItem = state.purchaseItem,
                                                inAppData = inAppData
                                            )
                                        )
                                    } ?: setOf<GooglePlayPaymentEffect>(
                                        GooglePlayPaymentEffect.UnhandledCase(state, msg)
                                    ))
                        }

                        is GooglePlayPaymentMsg.DomainMsg.ResultHandled -> {
                            // The purchase info is stored in the step so that PurchaseCompleted
                            // and a later restore can use it without the original message.
                            state.copy(
                                step = GooglePlayPaymentStep.ConfirmingPurchaseOnServer(
                                    msg.inAppPurchaseInfo
                                )
                            ) to setOf(
                                GooglePlayPaymentEffect.ConfirmPurchaseOnServer(
                                    orderId = state.orderId,
                                    purchaseItem = state.purchaseItem,
                                    inAppPurchaseInfo = msg.inAppPurchaseInfo,
                                )
                            )
                        }
                        is GooglePlayPaymentMsg.DomainMsg.Failure -> {
                            // Failure ends the payment from any step, even after the server has
                            // confirmed it. The effect set is empty, so the terminal use case is
                            // not called.
                            GooglePlayPaymentState.Terminal.Error(
                                msg.error,
                                state.paymentEvent.failure(msg.error.getLogDescription())
                            ) to setOf<GooglePlayPaymentEffect>()
                        }

                        is GooglePlayPaymentMsg.DomainMsg.PurchaseCompleted -> {

                            // PurchaseCompleted is valid only while confirming on the server. For
                            // example, a Renewable product moves to AcknowledgingInAppPurchase
                            // with the same purchaseInfo, and any other product moves to
                            // ConsumingInApp. In every other step the message is reported as
                            // unhandled.
                            when (val step = state.step) {
                                is GooglePlayPaymentStep.ConfirmingPurchaseOnServer -> {
                                    if (state.purchaseItem is PurchaseItemDomain.Product.Renewable) {
                                        state.copy(
                                            step = GooglePlayPaymentStep.AcknowledgingInAppPurchase(step.purchaseInfo)
                                        ) to setOf<GooglePlayPaymentEffect>(
                                            GooglePlayPaymentEffect.AcknowledgeInAppPurchase(
                                                step.purchaseInfo
                                            )
                                        )
                                    } else {
                                        state.copy(
                                            step = GooglePlayPaymentStep.ConsumingInApp(step.purchaseInfo)
                                        ) to setOf<GooglePlayPaymentEffect>(
                                            GooglePlayPaymentEffect.ConsumeInApp(step.purchaseInfo)
                                        )
                                    }
                                }
                                else -> state to setOf<GooglePlayPaymentEffect>(
                                    GooglePlayPaymentEffect.UnhandledCase(
                                        state,
                                        msg
                                    )
                                )
                            }

                        }

                        is GooglePlayPaymentMsg.DomainMsg.InAppConsumed -> {
                            // A consumption result counts only in ConsumingInApp. If it arrives
                            // while acknowledging, it is reported as unhandled, and the state
                            // keeps waiting for InAppPurchaseAcknowledged.
                            if (state.step is GooglePlayPaymentStep.ConsumingInApp) {
                                GooglePlayPaymentState.Terminal.Success(
                                    state.paymentEvent.success()
                                ) to setOf<GooglePlayPaymentEffect>()
                            } else {
                                state to setOf<GooglePlayPaymentEffect>(
                                    GooglePlayPaymentEffect.UnhandledCase(state, msg)
                                )
                            }
                        }

                        is GooglePlayPaymentMsg.DomainMsg.InAppPurchaseAcknowledged -> {
                            // This mirrors the consumption branch: success comes only from the
                            // AcknowledgingInAppPurchase step.
                            if (state.step is GooglePlayPaymentStep.AcknowledgingInAppPurchase) {
                                GooglePlayPaymentState.Terminal.Success(
                                    state.paymentEvent.success()
                                ) to setOf<GooglePlayPaymentEffect>()
                            } else {
                                state to setOf<GooglePlayPaymentEffect>(
                                    GooglePlayPaymentEffect.UnhandledCase(state, msg)
                                )
                            }
                        }

                        // Cancel is a single object, so it is matched by equality rather than by
                        // an is-check.
                        GooglePlayPaymentMsg.DomainMsg.Cancel -> {

                            // From server confirmation onward, Cancel returns the state unchanged
                            // with no effects, so a purchase that is already paid keeps going to
                            // completion. The when has no else branch, so adding a new step type
                            // forces a decision here.
                            val newState = when (state.step) {
                                is GooglePlayPaymentStep.GooglePlayBillingProcess,
                                is GooglePlayPaymentStep.HandlingBillingResult -> {

                                    // в терминальное состояние переходим только для состояний
                                    // - обработки покупки в гугл плее

                                    GooglePlayPaymentState.Terminal.Cancelled
                                }
                                is GooglePlayPaymentStep.ConfirmingPurchaseOnServer,
                                is GooglePlayPaymentStep.ConsumingInApp,
                                is GooglePlayPaymentStep.AcknowledgingInAppPurchase -> state
                            }

                            newState to setOf<GooglePlayPaymentEffect>()
                        }
                    }
                } else {
                    // A domain message that reaches None or a Terminal state has no Progress data
                    // to act on, so it is only reported.
                    state to setOf<GooglePlayPaymentEffect>(
                        GooglePlayPaymentEffect.UnhandledCase(state, msg)
                    )
                }
            }
        }

        // Every branch passes through this one post-processing step before the result is returned.
        return actualizeOnFinalState(result)
    }

    /**
     * The state decides the post-processing. None passes through unchanged, and Progress gets a
     * refreshed payment event, even when its state is otherwise unchanged. Terminal forwards its
     * remaining effects to the use case.
     */
    private fun actualizeOnFinalState(result: Pair<GooglePlayPaymentState, Set<GooglePlayPaymentEffect>>): Pair<GooglePlayPaymentState, Set<GooglePlayPaymentEffect>> {
        val (newState, effects) = result
        return when (newState) {
            is GooglePlayPaymentState.None -> newState to effects
            is GooglePlayPaymentState.Progress -> newState.actualizePaymentEvent() to effects
            is GooglePlayPaymentState.Terminal -> {
                // UnhandledCase is left out of the use-case call but is still returned to the
                // effect handler. For example, a domain message arriving in Terminal.Success
                // produces only UnhandledCase, so realEffects is empty and the use case is not
                // called.
                val realEffects = effects.filter { it !is GooglePlayPaymentEffect.UnhandledCase }
                if (realEffects.isNotEmpty()) {
                    effectsAfterTerminalStateUseCase(newState, realEffects)
                }
                newState to effects
            }
        }
    }

    companion object {
        /**
         * This lives in the companion because it depends only on the message. It fixes the step to
         * GooglePlayBillingProcess and does not pass inAppData, which is filled in later by
         * InAppDataRetrieved.
         */
        private fun startPayment(msg: GooglePlayPaymentMsg.Start.NewPayment): Pair<GooglePlayPaymentState, Set<GooglePlayPaymentEffect>> {
            return GooglePlayPaymentState.Progress(
                orderId = msg.orderId,
                inAppName = msg.inAppName,
                purchaseItem = msg.purchaseItem,
                paymentEvent = msg.paymentEvent,
                step = GooglePlayPaymentStep.GooglePlayBillingProcess
            ) to setOf<GooglePlayPaymentEffect>(
                GooglePlayPaymentEffect.RequestInAppData(
                    msg.inAppName,
                    msg.purchaseItem
                )
            )
        }
    }

}
