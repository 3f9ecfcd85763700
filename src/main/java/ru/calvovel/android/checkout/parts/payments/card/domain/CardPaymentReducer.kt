/*
 * Drives a card payment as a state machine in which each message and the current state produce a
 * new state and at most one effect. A flow starts from None through a start message. It moves
 * through the steps AwaitCardInfo, RequestProcessingParams, PerformPayment and, when needed,
 * Await3Ds, and ends in a Terminal state: success, error or cancellation. Effects ask for
 * processing params or for the payment itself, and their results come back as domain messages. A
 * message that does not fit the current state or step keeps the state and yields an UnhandledCase
 * effect.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.usecases.EffectsAfterTerminalStateUseCase
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentDomainMsg
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentDomainMsg.DomainResult
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentDomainMsg.PaymentFailure
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentDomainMsg.RequireUserInput
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentEffect
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentEffect.PerformPaymentEffect
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentEffect.RequestProcessingParams
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentEffect.UnhandledCase
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentMsg
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState.None
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState.Progress
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState.Terminal
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentStep
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentStep.Await3Ds
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentStep.AwaitCardInfo
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentStep.PerformPayment
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentType
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentUserMsg
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentUserMsg.UserAction.Cancel
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentUserMsg.UserAction.StartMsg
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentUserMsg.UserAction.StartMsg.NewPayment
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentUserMsg.UserAction.StartMsg.RestorePayment
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentUserMsg.UserInput
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentUserMsg.UserInput.InputCardInfo
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.checkout.support.payments.actualizePaymentEvent
import ru.calvovel.android.checkout.support.payments.logDescription
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.utils.Either.Left
import ru.calvovel.android.core.utils.Either.Right
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.tea.Reducer

/**
 * Holds no state of its own; its one dependency is used only after a move into a Terminal state.
 */
class CardPaymentReducer(
   private val effectsAfterTerminalStateUseCase: EffectsAfterTerminalStateUseCase
) : Reducer<CardPaymentState, CardPaymentMsg, CardPaymentEffect> {

   companion object {

      /**
       * Builds the first Progress of a flow. With a saved rebill, card input is skipped: the step
       * is RequestProcessingParams, and an effect asks for params with Left(rebill) and
       * shouldSaveCard false. Without a rebill, the step is AwaitCardInfo and no effect is emitted
       * until the user enters a card. customSetId is set only for a one-time product sum; for any
       * other sum it is null.
       */
      fun startPayment(sum: CheckoutSum, rebill: RebillDomain?): Pair<Progress, RequestProcessingParams?> {
         val (step, effect) = if (rebill == null) {
            CardPaymentStep.AwaitCardInfo to null
         } else {
            CardPaymentStep.RequestProcessingParams to RequestProcessingParams(
               sum,
               rebillOrNewCard = Left(rebill),
               shouldSaveCard = false,
               customSetId = (sum as? CheckoutSum.Product.OneTime)?.checkoutItem?.purchaseSetId,
            )
         }
         // RestorePayment at an early step also comes through here, so the restored flow gets a
         // fresh payment event built from the saved sum and rebill.
         return Progress(
            checkoutSum = sum,
            paymentEvent = PaymentEventBuilder(sum, PaymentMethodDomain.Card(rebill)),
            step = step,
            rebill = rebill,
            customSetId = (sum as? CheckoutSum.Product.OneTime)?.checkoutItem?.purchaseSetId,
         ) to effect

      }

   }

   /**
    * Picks a new state and an optional effect for each message type, then post-processes the
    * result by the kind of the new state. A message that fits no state never throws; the state is
    * kept and UnhandledCase is reported.
    */
   override fun invoke(state: CardPaymentState, msg: CardPaymentMsg): Pair<CardPaymentState, Set<CardPaymentEffect>> {
      val (newState, effectOrNull) = when (msg) {

         is CardPaymentUserMsg.UserAction -> when (msg) {
            is Cancel -> {
               // Here null means the flow ends, and the fallback below turns it into
               // Terminal.Error or Terminal.Cancelled. Cancel does nothing during PerformPayment
               // while no failure is stored. Cancelled and Success stay as they are. An existing
               // Error becomes null and, because it is not a Progress, ends as Cancelled.
               val newState = when (state) {
                  is None -> null
                  is Progress -> when (state.step) {
                     // Example: a new-card flow in AwaitCardInfo that holds a failure from an
                     // earlier attempt ends as Terminal.Error with that failure; with no stored
                     // failure it ends as Cancelled.
                     CardPaymentStep.AwaitCardInfo, CardPaymentStep.RequestProcessingParams -> null
                     is PerformPayment -> if (state.failure == null) state else null
                     is Await3Ds -> null
                  }

                  is Terminal.Cancelled -> state
                  is Terminal.Error -> null
                  is Terminal.Success -> state
               }
               // A stored payment failure ends in an error, everything else is cancelled
               (newState ?: (state as? Progress)?.let { progress ->
                  progress.failure?.let { failure ->
                     Terminal.Error(failure, progress.paymentEvent.failure(failure.logDescription))
                  } ?: Terminal.Cancelled
               } ?: Terminal.Cancelled) to null
            }
            is StartMsg -> when (state) {
               is None -> when (msg) {
                  is NewPayment -> startPayment(
                     msg.checkoutSum,
                     rebill = msg.rebill
                  )

                  is RestorePayment -> {
                     // Restores a flow from a saved Progress. Steps before PerformPayment restart
                     // through startPayment, which drops any stored failure.
                     val lastProgress = msg.state
                     // Once the saved step has reached PerformPayment or Await3Ds, the step
                     // carries an orderId. The flow then finishes at once as Success with that
                     // orderId and the step's card payment type, without waiting for a payment
                     // result.
                     when (val step = lastProgress.step) {
                        AwaitCardInfo, CardPaymentStep.RequestProcessingParams ->
                           startPayment(lastProgress.checkoutSum, lastProgress.rebill)

                        is PerformPayment ->
                           Terminal.Success(
                              paymentEvent = lastProgress.paymentEvent.success(),
                              checkoutSum = lastProgress.checkoutSum,
                              orderId = step.orderId,
                              paymentType = step.cardPaymentType,
                              customSetId = lastProgress.customSetId,
                           ) to null

                        is Await3Ds ->
                           Terminal.Success(
                              paymentEvent = lastProgress.paymentEvent.success(),
                              checkoutSum = lastProgress.checkoutSum,
                              orderId = step.orderId,
                              paymentType = step.cardPaymentType,
                              customSetId = lastProgress.customSetId,
                           ) to null
                     }
                  }
               }

               is Progress -> state to UnhandledCase(state, msg)
               is Terminal -> state to null
            }
         }

         is CardPaymentUserMsg.UserInput -> when (state) {
            is Progress -> when (msg) {
               is InputCardInfo -> state.copy(
                  step = CardPaymentStep.RequestProcessingParams,
                  failure = null
               ) to RequestProcessingParams(
                  state.checkoutSum,
                  rebillOrNewCard = Right(msg.cardPaymentInfo),
                  shouldSaveCard = msg.shouldSaveCard,
                  customSetId = state.customSetId,
               )

               is UserInput.ChooseRebill -> state.copy(
                  step = CardPaymentStep.RequestProcessingParams,
                  failure = null
               ) to RequestProcessingParams(
                  state.checkoutSum,
                  rebillOrNewCard = Left(msg.rebill),
                  shouldSaveCard = false,
                  customSetId = state.customSetId
               )

               is UserInput.ThreeDSecureInput -> when (val step = state.step) {
                  is Await3Ds -> Terminal.Success(
                     paymentEvent = state.paymentEvent.success(),
                     checkoutSum = state.checkoutSum,
                     orderId = msg.orderId,
                     paymentType = step.cardPaymentType,
                     customSetId = state.customSetId,
                  ) to null
                  // 3DS input is accepted only in Await3Ds. The resulting Success takes its
                  // orderId from the message, not from the step.
                  AwaitCardInfo, CardPaymentStep.RequestProcessingParams, is PerformPayment -> state to UnhandledCase(state, msg)
               }
            }
            else -> state to UnhandledCase(state, msg)
         }

         is CardPaymentDomainMsg -> when (state) {
            is Progress -> when (msg) {
               is PaymentFailure -> if (state.rebill != null) {
                  // A flow started with a saved rebill ends at once as Terminal.Error on any
                  // failure, and the failure's description is written into the payment event.
                  Terminal.Error(
                     msg.failure,
                     state.paymentEvent.failure(msg.failure.logDescription),
                  ) to null
               } else {
                  // A flow started without a rebill keeps its step and stores the failure.
                  // InputCardInfo, ChooseRebill and ProcessingParamsRequested clear it, and a
                  // Cancel while it is stored ends the flow as Terminal.Error.
                  state.copy(failure = msg.failure) to null
               }

               is DomainResult.PerformPaymentCompleted -> when (val step = state.step) {
                  is PerformPayment ->
                     Terminal.Success(
                        paymentEvent = state.paymentEvent.success(),
                        checkoutSum = state.checkoutSum,
                        orderId = msg.orderId,
                        paymentType = step.cardPaymentType,
                        customSetId = state.customSetId,
                     ) to null

                  // Completion counts only in PerformPayment. The orderId comes from the message
                  // and the payment type from the step.
                  AwaitCardInfo, CardPaymentStep.RequestProcessingParams, is Await3Ds -> state to UnhandledCase(state, msg)
               }
               is DomainResult.ProcessingParamsRequested -> state.copy(
                  step = PerformPayment(
                     orderId = msg.cardProcessing.orderId,
                     cardPaymentType = CardPaymentType.from(msg.paymentType),
                  ),
                  failure = null
               ) to PerformPaymentEffect(msg.paymentType, msg.cardProcessing)

               is RequireUserInput.Required3Ds -> when (val step = state.step) {
                  is PerformPayment -> state.copy(
                     step = Await3Ds(
                        provider = msg.provider,
                        htmlForm = msg.cardPaymentResponse.htmlForm,
                        notificationUrl = msg.cardProcessing.notificationUrl,
                        orderId = msg.cardProcessing.orderId,
                        cardPaymentType = step.cardPaymentType
                     ),
                  ) to null
                  // A 3DS requirement is accepted only in PerformPayment. The new Await3Ds step
                  // keeps that step's card payment type and stores the provider, HTML form,
                  // notification URL and orderId from the message.
                  AwaitCardInfo, CardPaymentStep.RequestProcessingParams, is Await3Ds -> state to UnhandledCase(state, msg)
               }
            }
            else -> state to UnhandledCase(state, msg)
         }
      }

      // Turns the single optional effect into a set with zero or one element.
      val newEffects = setOfNotNull(effectOrNull)

      // None is returned untouched; a Progress has its payment event refreshed by
      // actualizePaymentEvent before it is returned.
      return when (newState) {
         is None -> newState to newEffects
         is Progress -> newState.actualizePaymentEvent() to newEffects
         is Terminal -> {
            // Only handled effects are passed on after a terminal state
            newEffects.filterNot { it is UnhandledCase }.takeIf { it.isNotEmpty() }?.let {
               // Runs only when the move produced at least one effect other than UnhandledCase;
               // with no such effect the use case is not called.
               effectsAfterTerminalStateUseCase(newState, it)
            }
            // The returned set is not filtered, so an UnhandledCase effect still reaches the
            // caller here.
            newState to newEffects
         }
      }
   }
}
