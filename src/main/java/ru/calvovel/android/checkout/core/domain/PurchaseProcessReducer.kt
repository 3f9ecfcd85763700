/*
 * Runs a checkout purchase as a state machine. Each call takes the current PurchaseState and an
 * incoming PurchaseMsg and returns the next state with a set of PurchaseEffect requests; the
 * runtime carries those out, and their results come back as further messages. The main path runs
 * Preparing, OrderCreating, OpeningPaymentFrame, OrderDetailsFill, Confirmation, then
 * AwaitPaymentLinks or Purchasing, then Checking and finally Terminal.Completed. Side paths cover
 * one-click, buying from the balance and resuming from saved state. Each message is applied to the
 * state unwrapped from any NonTerminalFailure, and a message that does not fit the state mostly
 * yields an UnhandledCase effect. Besides returning effects, the reducer calls collaborators
 * directly while reducing: it saves pending orders, reads saved checkout state, and stops or
 * starts pending-order tracking.
 */
package ru.calvovel.android.checkout.core.domain

import ru.calvovel.android.checkout.core.domain.model.CheckoutSum
import ru.calvovel.android.checkout.core.domain.model.PurchaseEffect
import ru.calvovel.android.checkout.core.domain.model.PurchaseFailure
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutSavedState
import ru.calvovel.android.checkout.parts.savestate.usecase.GetAndClearCheckoutSavedStateUseCase
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.core.models.purchase.CheckoutArgs
import ru.calvovel.android.core.models.purchase.PayByClickState
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.core.models.purchase.isLoyaltyProgramSupport
import ru.calvovel.android.core.models.purchase.needSkippablePaymentProcessingStep
import ru.calvovel.android.core.models.purchase.asProduct
import ru.calvovel.android.core.models.purchase.purchaseItemType
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.common.domain.model.LoyaltyProgramState
import ru.calvovel.android.purchases.pendingorders.domain.model.toPendingOrder
import ru.calvovel.android.purchases.pendingorders.domain.usecase.SavePendingOrderUseCase
import ru.calvovel.android.purchases.pendingorders.service.PendingOrderTrackingService
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.isFullyPaidFromBalance
import ru.calvovel.android.purchases.requestorder.domain.model.getTopUpDefaultSum
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase
import ru.calvovel.tea.Reducer

/**
 * The Reducer contract for the purchase flow. The loyalty use case is read at several transitions
 * to decide visibility and bonus requests. The pending-order use case, the tracking service and
 * the saved-state use case are called for their side effects from inside individual branches.
 */
class PurchaseProcessReducer(
    private val isLoyaltyProgramActiveUseCase: IsLoyaltyProgramActiveUseCase,
    private val savePendingOrderUseCase: SavePendingOrderUseCase,
    private val pendingOrderTrackingService: PendingOrderTrackingService,
    private val getAndClearCheckoutSavedState: GetAndClearCheckoutSavedStateUseCase,
) : Reducer<PurchaseState, PurchaseMsg, PurchaseEffect> {
    /**
     * Every branch ends in an explicit return, so the outer when acts as a dispatcher and control
     * never falls out of it. The result is always a Pair built by toWithEffects.
     */
    override fun invoke(
        state: PurchaseState,
        msg: PurchaseMsg,
    ): Pair<PurchaseState, Set<PurchaseEffect>> {
        // A state wrapped in NonTerminalFailure is unwrapped here, so a failure screen reacts like
        // the state it sits on. For example, NonTerminalFailure(returnToState = OrderDetailsFill)
        // receiving ConfirmOrder is handled as OrderDetailsFill. No branch returns the wrapper
        // itself, so it is gone after the next message unless that message is another failure that
        // builds a new one.
        val returnToState = (state as? PurchaseState.NonTerminalFailure)?.returnToState ?: state

        // Failures are handled before dispatch, whatever the state. Each outcome carries a
        // NotifyFailure with the payment event of the state that was interrupted, read through
        // extractPaymentEvent.
        if (msg is PurchaseMsg.Failure) {
            val failure = msg.failure

            // An order still waiting for confirmation is recoverable only while in Checking. The
            // user goes back to the order details form with the same payment method, wrapped as a
            // non-terminal failure. This test runs before the one-click test, so a one-click
            // Checking state with this error keeps its method instead of having it cleared.
            if (failure is PurchaseFailure.Payment.CheckOrder &&
                failure.failure is PurchaseErrorDomain.OrderStatus.WaitingForConfirmation
            ) {
                if (returnToState is PurchaseState.OrderProcessing.Checking) {
                    return PurchaseState.NonTerminalFailure(
                        returnToState = returnToState.toOrderDetailsFill(returnToState.paymentMethod),
                        failure = failure
                    ) toWithEffects setOf(
                        PurchaseEffect.NotifyFailure(
                            paymentEvent = extractPaymentEvent(returnToState),
                            failure = failure
                        )
                    )
                } else {
                    // Outside Checking the same error ends the purchase. An UnhandledCase carrying
                    // the state and a rebuilt Failure message is emitted next to the notification,
                    // so this combination is reported twice, as unhandled and as a failure.
                    return PurchaseState.Terminal.Failure(
                        failure = failure
                    ) toWithEffects setOf(
                        PurchaseEffect.UnhandledCase(
                            returnToState,
                            PurchaseMsg.Failure(failure)
                        ),
                        PurchaseEffect.NotifyFailure(
                            paymentEvent = extractPaymentEvent(returnToState),
                            failure = failure
                        )
                    )
                }
            } else if (returnToState is PurchaseState.OrderProcessing && returnToState.isOneClickAutoPayment) {
                // A failed automatic one-click payment at any OrderProcessing step falls back to
                // the manual form. toOrderDetailsFill(null) clears the payment method, so one must
                // be picked again, and it switches auto-payment off, so the form does not advance
                // again by itself.
                return PurchaseState.NonTerminalFailure(
                    returnToState = returnToState.toOrderDetailsFill(null),
                    failure = failure
                ) toWithEffects setOf(
                    PurchaseEffect.NotifyFailure(
                        paymentEvent = extractPaymentEvent(returnToState),
                        failure = failure
                    )
                )
            } else {
                // Every other failure ends in Terminal.Failure with no state to return to. This
                // includes failures raised in Preparing, OrderCreating or OneClickPending, and
                // failures in processing states that are not auto-paying.
                return PurchaseState.Terminal.Failure(
                    failure = failure
                ) toWithEffects setOf(
                    PurchaseEffect.NotifyFailure(
                        paymentEvent = extractPaymentEvent(returnToState),
                        failure = failure
                    )
                )
            }
        }

        // Each branch accepts its message only in specific states. The repeated else branches keep
        // the state and emit UnhandledCase, so a mismatched message is visible. Some branches
        // instead return the state with no effects: CountdownFinished, OpenFullCheckout, the
        // OrderChecking start and stop branches, and CheckingOrder.Finished for terminal states.
        when (msg) {
            is PurchaseMsg.Presentation.PaymentScreenOpened -> {
                when (returnToState) {
                    is PurchaseState.OrderProcessing.Purchasing -> {
                        // Payment is started only once the payment screen is shown. A Purchasing
                        // state with a method emits MakePayment, which also carries the current
                        // state. With a null method, setOfNotNull drops the effect and the state
                        // comes back unchanged, without an UnhandledCase.
                        return returnToState toWithEffects setOfNotNull(
                            returnToState
                                .takeIf { it.paymentMethod != null }
                                ?.let { state ->
                                    PurchaseEffect.Payment.MakePayment(
                                        purchaseItem = state.purchaseItem,
                                        purchaseOrder = state.purchaseOrder,
                                        paymentMethod = state.paymentMethod!!,
                                        userPaymentInfo = state.userPaymentInfo,
                                        currentState = returnToState
                                    )
                                }
                        )
                    }

                    else -> {
                        return returnToState toWithEffects setOf(
                            PurchaseEffect.UnhandledCase(
                                state = returnToState,
                                msg = msg
                            )
                        )
                    }
                }
            }

            is PurchaseMsg.Presentation.TopUpSumChanged -> {
                when (returnToState) {
                    is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                        // Only the order details form accepts a custom top-up amount, and it is
                        // stored as given. It later becomes putMoneyIntoAccountAmount in the
                        // ConfirmOrder effect and customTopUpSum when buildPaymentEvent computes
                        // the checkout sum.
                        return returnToState.copy(
                            putMoneyIntoAccountAmount = msg.sum
                        ) toWithEffects emptySet()
                    }

                    else -> {
                        return returnToState toWithEffects setOf(
                            PurchaseEffect.UnhandledCase(
                                state = returnToState,
                                msg = msg
                            )
                        )
                    }
                }
            }

            is PurchaseMsg.Presentation.PaymentMethodChanged -> {
                when (returnToState) {
                    is PurchaseState.OrderProcessing.OpeningPaymentFrame -> {
                        // While the frame is opening, only the method is recorded.
                        // PaymentMethodsRetrieved then replaces it with the selected item's
                        // method. Before that, it still reads this recorded method for the Rebill
                        // auto-payment test.
                        return returnToState.copy(
                            paymentMethod = msg.paymentMethod
                        ) toWithEffects emptySet()
                    }

                    is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                        // Changing the method on the form resets bonus spending and recomputes
                        // loyalty. isActive follows whether the new method supports loyalty, and
                        // the block is Shown only if the program is also active. Example: a method
                        // without support gives isActive false and Hidden even with the program
                        // on; a supporting method with the program off gives isActive true but
                        // Hidden.
                        return returnToState.copy(
                            paymentMethod = msg.paymentMethod,
                            checkoutLoyalty = returnToState.checkoutLoyalty.copy(
                                isActive = msg.paymentMethod.isLoyaltyProgramSupport(),
                                isSpendBonuses = false,
                                loyaltyProgramState = if (
                                    msg.paymentMethod.isLoyaltyProgramSupport() &&
                                    isLoyaltyProgramActiveUseCase()
                                ) {
                                    LoyaltyProgramState.Shown
                                } else {
                                    LoyaltyProgramState.Hidden
                                }

                            )
                        ) toWithEffects emptySet()
                    }

                    else -> {
                        return returnToState toWithEffects setOf(
                            PurchaseEffect.UnhandledCase(
                                state = returnToState,
                                msg = msg
                            )
                        )
                    }
                }
            }

            is PurchaseMsg.Presentation.ConfirmPurchaseFromAccount -> {
                when (returnToState) {
                    is PurchaseState.OrderProcessing.AwaitUserAction.BuyFromAccountConfirm -> {
                        // Buying fully from the balance confirms with no payment method. Both the
                        // Confirmation state and the ConfirmOrder effect pass null for the method
                        // and the top-up amount. The payment event is still built from the confirm
                        // state's own method, which may be set. OrderConfirmed later reaches
                        // Checking through the fully-paid-from-balance test, which is checked
                        // before the payframe test.
                        return PurchaseState.OrderProcessing.Confirmation(
                            userPaymentInfo = returnToState.userPaymentInfo,
                            purchaseTraceId = returnToState.purchaseTraceId,
                            purchaseItem = returnToState.purchaseItem,
                            paymentMethod = null,
                            purchaseOrder = returnToState.purchaseOrder,
                            checkoutLoyalty = returnToState.checkoutLoyalty,
                            analyticsSource = returnToState.analyticsSource,
                            paymentEvent = buildPaymentEvent(returnToState),
                            previousState = returnToState,
                            payByClickState = returnToState.payByClickState,
                            purchaseOrderWithBonuses = returnToState.purchaseOrderWithBonuses,
                            putMoneyIntoAccountAmount = null,
                            paymentItems = returnToState.paymentItems,
                            useOneClickLoader = returnToState.useOneClickLoader,
                            isOneClickAutoPayment = returnToState.isOneClickAutoPayment,
                        ) toWithEffects setOf(
                            PurchaseEffect.OrderConfirmation.ConfirmOrder(
                                purchaseOrder = returnToState.purchaseOrder,
                                paymentMethod = null,
                                loyaltyProgram = returnToState.checkoutLoyalty,
                                putMoneyIntoAccountAmount = null,
                            )
                        )
                    }

                    else -> {
                        return returnToState toWithEffects setOf(
                            PurchaseEffect.UnhandledCase(
                                state = returnToState,
                                msg = msg
                            )
                        )
                    }
                }
            }

            is PurchaseMsg.Presentation.ConfirmOrder -> {
                when (returnToState) {
                    is PurchaseState.OrderProcessing.Checking,
                    is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill,
                        -> {
                        // Both accepted states are OrderProcessing subtypes, so the cast cannot
                        // fail. Coming from Checking, advanceOrderProcessing reuses the payment
                        // event already held instead of building a new one.
                        return advanceOrderProcessing(returnToState as PurchaseState.OrderProcessing)
                    }

                    else -> {
                        return returnToState toWithEffects setOf(
                            PurchaseEffect.UnhandledCase(
                                state = returnToState,
                                msg = msg
                            )
                        )
                    }
                }
            }

            is PurchaseMsg.Presentation.OneClick.CountdownFinished -> {
                // The args attached to the message must be a NewPayment. Other args, or any state
                // but OneClickPending, leave the state as it is with no effects, so a countdown
                // that ends late changes nothing.
                val persistedCheckoutArgs = msg.checkoutArgs as? CheckoutArgs.NewPayment

                when {
                    returnToState is PurchaseState.OneClickPending && persistedCheckoutArgs != null -> {
                        // When the countdown runs out, preparation starts with the preferred
                        // method kept. Auto-payment is on only if that method is Rebill: a Rebill
                        // preference gives isOneClickAutoPayment true, any other gives false. The
                        // pay-by-click state is USED either way.
                        return startPreparing(
                            checkoutArgs = persistedCheckoutArgs,
                            isOneClickAutoPayment = persistedCheckoutArgs.preferredPaymentMethod is PaymentMethodDomain.Rebill,
                            payByClickState = PayByClickState.USED
                        )
                    }

                    else -> return returnToState toWithEffects setOf()
                }
            }

            is PurchaseMsg.Presentation.OneClick.OpenFullCheckout -> {
                // The same NewPayment check as for the countdown applies. Here, though, states
                // already past OneClickPending are handled too instead of being ignored.
                val persistedCheckoutArgs = msg.checkoutArgs as? CheckoutArgs.NewPayment
                val nextState = when {
                    returnToState is PurchaseState.OneClickPending && persistedCheckoutArgs != null -> {
                        // Opening the full checkout from the pending screen starts preparation
                        // with the preferred method cleared and auto-payment off. The pay-by-click
                        // state records whether the user interrupted the one-click attempt:
                        // INTERRUPTED_BY_USER if so, otherwise NOT_USED.
                        return startPreparing(
                            checkoutArgs = persistedCheckoutArgs.copy(preferredPaymentMethod = null),
                            isOneClickAutoPayment = false,
                            payByClickState = if (msg.isInterruptedByUser) {
                                PayByClickState.INTERRUPTED_BY_USER
                            } else PayByClickState.NOT_USED
                        )
                    }

                    // In a flow already under way, the state is kept and only the auto-payment
                    // flag is cleared. Later steps such as PaymentMethodsRetrieved therefore stop
                    // advancing by themselves.
                    returnToState is PurchaseState.Preparing -> {
                        returnToState.copy(isOneClickAutoPayment = false)
                    }

                    returnToState is PurchaseState.OrderCreating -> {
                        returnToState.copy(isOneClickAutoPayment = false)
                    }

                    returnToState is PurchaseState.OrderProcessing -> {
                        // Each OrderProcessing subtype is copied in its own branch because copy is
                        // called on the concrete type. Since the when is used as a value, it must
                        // cover every subtype, so a new subtype needs a branch here.
                        when (returnToState) {
                            is PurchaseState.OrderProcessing.OpeningPaymentFrame -> {
                                returnToState.copy(isOneClickAutoPayment = false)
                            }
                            is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                                returnToState.copy(isOneClickAutoPayment = false)
                            }
                            is PurchaseState.OrderProcessing.AwaitUserAction.BuyFromAccountConfirm -> {
                                returnToState.copy(isOneClickAutoPayment = false)
                            }
                            is PurchaseState.OrderProcessing.Confirmation -> {
                                returnToState.copy(isOneClickAutoPayment = false)
                            }
                            is PurchaseState.OrderProcessing.AwaitPaymentLinks -> {
                                returnToState.copy(isOneClickAutoPayment = false)
                            }
                            is PurchaseState.OrderProcessing.Purchasing -> {
                                returnToState.copy(isOneClickAutoPayment = false)
                            }
                            is PurchaseState.OrderProcessing.Checking -> {
                                returnToState.copy(isOneClickAutoPayment = false)
                            }
                        }
                    }

                    else -> returnToState
                }

                // Other states, terminal ones included, pass through unchanged. This message emits
                // effects only through startPreparing in the OneClickPending case.
                return nextState toWithEffects setOf()
            }

            is PurchaseMsg.Presentation.System.InitiatePurchaseProcess -> {
                // Starting a purchase does not look at the current state at all; the outcome
                // depends only on the checkout args.
                val result = when (val args = msg.checkoutArgs) {
                            is CheckoutArgs.NewPayment -> {
                                if (args.oneClickLoaderArgs != null) {
                                    // With loader args present, the reducer only waits in
                                    // OneClickPending. Preparation begins later, on
                                    // CountdownFinished or OpenFullCheckout, both of which then
                                    // call startPreparing.
                                    PurchaseState.OneClickPending toWithEffects setOf()
                                } else {
                                    // A plain start has no one-click involvement: auto-payment is
                                    // off and the pay-by-click state is NOT_USED.
                                    startPreparing(
                                        checkoutArgs = args,
                                        isOneClickAutoPayment = false,
                                        payByClickState = PayByClickState.NOT_USED
                                    )
                                }
                            }

                            is CheckoutArgs.RestoreSavedState -> {
                                // What is resumed depends on what the use case returns. A Payment
                                // snapshot resumes as its saved global state. A CheckOrder
                                // snapshot resumes and also restarts order checking. A null result
                                // leaves nothing to resume.
                                val state =
                                    getAndClearCheckoutSavedState(true)

                                val result = when (state) {
                                    is CheckoutSavedState.Payment -> {
                                        // Auto-payment is cleared on restore, so a resumed flow
                                        // does not advance to confirmation on its own when
                                        // PaymentMethodsRetrieved arrives.
                                        state.globalState.copy(isOneClickAutoPayment = false) toWithEffects setOf()
                                    }

                                    is CheckoutSavedState.CheckOrder -> {
                                        // A restored check is resumed by emitting
                                        // CheckingOrder.Start again, built from the restored
                                        // state's item, order, method and payment info.
                                        state.state
                                            .copy(isOneClickAutoPayment = false)
                                            .let { state ->
                                                state toWithEffects setOf(
                                                    PurchaseEffect.CheckingOrder.Start(
                                                        purchaseItem = state.purchaseItem,
                                                        purchaseOrder = state.purchaseOrder,
                                                        paymentMethod = state.paymentMethod,
                                                        userPaymentInfo = state.userPaymentInfo
                                                    )
                                                )
                                            }
                                    }
                                    null -> null
                                }

                                // В norm case у нас не пустой state либо мы сюда никогда
                                // и не попадаем. Ну раз null, то пускай возвращается ошибка.
                                result ?: (PurchaseState.None toWithEffects setOf(
                                    PurchaseEffect.UnhandledCase(
                                        state = PurchaseState.None,
                                        msg = msg
                                    )
                                ))
                            }
                        }

                // Pending-order tracking is stopped on every initiation, after the result has been
                // computed and whatever args arrived. AbortPurchaseProcess starts it again.
                pendingOrderTrackingService.stop()
                return result
            }

            is PurchaseMsg.Presentation.System.AbortPurchaseProcess -> {
                // Aborting ignores the current state. It always ends in Cancelled with the flag
                // from the message, emits CheckingOrder.Stop so any running check ends, and then
                // starts pending-order tracking, the reverse of initiation.
                val result =  PurchaseState.Terminal.Cancelled(
                    needOpenMyBooks = msg.needOpenMyBooks
                ) toWithEffects setOf(
                    PurchaseEffect.CheckingOrder.Stop
                )

                pendingOrderTrackingService.start()
                return result
            }

            is PurchaseMsg.Presentation.System.OrderChecking.Start -> {
                // Start is honoured only in Checking, where the start effect is rebuilt from the
                // state's fields. In any other state the message is dropped without an
                // UnhandledCase.
                return when (returnToState) {
                    is PurchaseState.OrderProcessing.Checking -> {
                        returnToState toWithEffects setOf(
                            PurchaseEffect.CheckingOrder.Start(
                                purchaseItem = returnToState.purchaseItem,
                                purchaseOrder = returnToState.purchaseOrder,
                                paymentMethod = returnToState.paymentMethod,
                                userPaymentInfo = returnToState.userPaymentInfo
                            )
                        )
                    }

                    else -> returnToState toWithEffects setOf()
                }
            }

            is PurchaseMsg.Presentation.System.OrderChecking.Stop -> {
                // Stop is likewise honoured only in Checking. The state stays Checking, so a later
                // Start can resume checking from the same fields.
                return when (returnToState) {
                    is PurchaseState.OrderProcessing.Checking -> {
                        returnToState toWithEffects setOf(
                            PurchaseEffect.CheckingOrder.Stop
                        )
                    }

                    else -> returnToState toWithEffects setOf()
                }
            }

            is PurchaseMsg.Presentation.LoyaltyProgram.RetryLoyaltyBonusRequest -> {
                // The reply arrives as PurchaseOrderRetrieved. Its OrderDetailsFill branch stores
                // the bonus-priced order and any new loyalty data.
                when (returnToState) {
                    is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                        // The loyalty data is kept as is; only the order request is repeated,
                        // always asking for bonuses so the bonus-priced order is reloaded.
                        return returnToState.copy(
                            checkoutLoyalty = returnToState.checkoutLoyalty
                        ) toWithEffects setOf(
                            PurchaseEffect.OpenPaymentFrame.RequestOrder(
                                returnToState.purchaseOrder.id,
                                isConsiderBonuses = true
                            )
                        )
                    }

                    else -> {
                        return returnToState toWithEffects setOf(
                            PurchaseEffect.UnhandledCase(
                                state = returnToState,
                                msg = msg
                            )
                        )
                    }
                }
            }

            is PurchaseMsg.Presentation.LoyaltyProgram.BonusSpendingToggled -> {
                when (returnToState) {
                    is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                        // Toggling only flips isSpendBonuses. No request is sent, and the
                        // bonus-priced order loaded earlier stays as it is.
                        return returnToState.copy(
                            checkoutLoyalty = returnToState.checkoutLoyalty.copy(
                                isSpendBonuses = msg.spend
                            )
                        ) toWithEffects emptySet()
                    }

                    else -> {
                        return returnToState toWithEffects setOf(
                            PurchaseEffect.UnhandledCase(
                                state = returnToState,
                                msg = msg
                            )
                        )
                    }
                }
            }

            is PurchaseMsg.Domain.Preparation.UserPaymentInfoReceived -> {
                when (returnToState) {
                    is PurchaseState.Preparing -> {
                        // Loyalty applies only when the program is active and the item is not a
                        // renewable product. For example, an active program with a one-time
                        // product gives isActive true and Loading; a renewable product gives
                        // Hidden whatever the program says.
                        val isLoyaltyProgramSupported: Boolean = isLoyaltyProgramActiveUseCase() &&
                                returnToState.purchaseItem !is PurchaseItemDomain.Product.Renewable

                        // purchaseTraceId stays empty in this state until the
                        // PurchaseTraceIdGenerated branch stores the generated id.
                        // purchaseOrderWithBonuses stays null until a bonus-aware order is
                        // retrieved.
                        return PurchaseState.OrderCreating(
                            purchaseItem = returnToState.purchaseItem,
                            paymentMethod = returnToState.paymentMethod,
                            purchaseOrderWithBonuses = null,
                            checkoutLoyalty = CheckoutLoyalty(
                                isActive = isLoyaltyProgramSupported,
                                isSpendBonuses = false,
                                loyaltyProgramData = null,
                                loyaltyProgramState = if (isLoyaltyProgramSupported) {
                                    LoyaltyProgramState.Loading
                                } else {
                                    LoyaltyProgramState.Hidden
                                }
                            ),
                            purchaseTraceId = "",
                            userPaymentInfo = msg.userPaymentInfo,
                            analyticsSource = returnToState.analyticsSource,
                            useOneClickLoader = returnToState.useOneClickLoader,
                            isOneClickAutoPayment = returnToState.isOneClickAutoPayment,
                            payByClickState = returnToState.payByClickState
                        ) toWithEffects setOf(PurchaseEffect.OrderCreation.CreatePurchaseTraceId)
                    }

                    else -> {
                        return returnToState toWithEffects setOf(
                            PurchaseEffect.UnhandledCase(
                                state = returnToState,
                                msg = msg
                            )
                        )
                    }
                }
            }

            is PurchaseMsg.Domain.OrderCreation.PurchaseTraceIdGenerated -> {
                when (returnToState) {
                    is PurchaseState.OrderCreating -> {
                        // The generated trace id is stored, and order creation is requested with
                        // that same id, the item, the internal analytics source and the user's
                        // currency code.
                        return returnToState.copy(
                            purchaseTraceId = msg.purchaseTraceId
                        ) toWithEffects setOf(
                            PurchaseEffect.OrderCreation.CreateOrder(
                                purchaseTraceId = msg.purchaseTraceId,
                                purchaseItem = returnToState.purchaseItem,
                                sourceInternal = returnToState.analyticsSource.sourceInternal,
                                currency = returnToState.userPaymentInfo.currencyCode
                            )
                        )
                    }

                    else -> {
                        return returnToState toWithEffects setOf(
                            PurchaseEffect.UnhandledCase(
                                state = returnToState,
                                msg = msg
                            )
                        )
                    }
                }
            }

            is PurchaseMsg.Domain.OrderCreation.PurchaseOrderCreated -> {
                when (returnToState) {
                    is PurchaseState.OrderCreating -> {
                        val isFullyBoughtFromAccount =
                            msg.purchaseOrder.isFullyPaidFromBalance()

                        when {
                            // A product fully covered by the balance skips the payment frame and
                            // waits for the user to confirm buying from the account. Auto-payment
                            // is switched off on this path, and no effect is emitted until
                            // ConfirmPurchaseFromAccount arrives.
                            isFullyBoughtFromAccount && returnToState.purchaseItem is PurchaseItemDomain.Product -> {
                                return PurchaseState.OrderProcessing.AwaitUserAction.BuyFromAccountConfirm(
                                    userPaymentInfo = returnToState.userPaymentInfo,
                                    purchaseTraceId = returnToState.purchaseTraceId,
                                    purchaseItem = returnToState.purchaseItem,
                                    purchaseOrder = msg.purchaseOrder,
                                    purchaseOrderWithBonuses = null,
                                    putMoneyIntoAccountAmount = null,
                                    paymentMethod = returnToState.paymentMethod,
                                    checkoutLoyalty = returnToState.checkoutLoyalty,
                                    analyticsSource = returnToState.analyticsSource,
                                    useOneClickLoader = returnToState.useOneClickLoader,
                                    isOneClickAutoPayment = false,
                                    payByClickState = returnToState.payByClickState,
                                    paymentItems = null,
                                ) toWithEffects setOf()
                            }

                            // A top-up fully covered by the balance has no transition. The state
                            // stays OrderCreating and UnhandledCase is reported.
                            isFullyBoughtFromAccount && returnToState.purchaseItem is PurchaseItemDomain.TopUp -> {
                                return returnToState toWithEffects setOf(
                                    PurchaseEffect.UnhandledCase(
                                        state = returnToState,
                                        msg = msg
                                    )
                                )
                            }

                            else -> {
                                // Otherwise the order is fetched again. Whether the first fetch
                                // asks for bonuses comes from the loyalty use case, not from
                                // checkoutLoyalty.isActive, which was set when the payment info
                                // arrived.
                                return returnToState toWithEffects setOf(
                                    PurchaseEffect.OpenPaymentFrame.RequestOrder(
                                        orderId = msg.purchaseOrder.id,
                                        isConsiderBonuses = isLoyaltyProgramActiveUseCase()
                                    )
                                )
                            }
                        }
                    }

                    else -> {
                        return returnToState toWithEffects setOf(
                            PurchaseEffect.UnhandledCase(
                                state = returnToState,
                                msg = msg
                            )
                        )
                    }
                }
            }

            is PurchaseMsg.Domain.OpenPaymentFrame.PurchaseOrderRetrieved -> {
                when (returnToState) {
                    is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {

                        // On the form, this message carries a bonus-aware reload, such as the one
                        // RetryLoyaltyBonusRequest asks for. Only the bonus-priced order and, if
                        // given, the loyalty data are replaced, and isConsiderBonuses is not read.
                        return returnToState.copy(
                            checkoutLoyalty = msg.checkoutLoyalty ?:
                                returnToState.checkoutLoyalty,
                            purchaseOrderWithBonuses = msg.purchaseOrder
                        ) toWithEffects setOf()
                    }

                    is PurchaseState.OrderCreating -> {
                        // During creation the order is fetched in two passes. The bonus pass
                        // stores the bonus-priced order and loyalty data, then asks again without
                        // bonuses. Example: program active → RequestOrder(true) → this branch →
                        // RequestOrder(false) → else branch. Program inactive →
                        // RequestOrder(false) goes straight to the else branch with
                        // purchaseOrderWithBonuses still null.
                        if (msg.isConsiderBonuses) {
                            return returnToState.copy(
                                checkoutLoyalty = msg.checkoutLoyalty ?: returnToState.checkoutLoyalty,
                                purchaseOrderWithBonuses = msg.purchaseOrder
                            ) toWithEffects setOf(
                                PurchaseEffect.OpenPaymentFrame.RequestOrder(
                                    orderId = msg.purchaseOrder.id,
                                    isConsiderBonuses = false
                                )
                            )
                        } else {
                            // The plain order becomes purchaseOrder, while the bonus-priced order
                            // stored by the first pass is carried over. A top-up gets a default
                            // amount to put into the account, derived from the order; a product
                            // gets null.
                            return PurchaseState.OrderProcessing.OpeningPaymentFrame(
                                userPaymentInfo = returnToState.userPaymentInfo,
                                purchaseTraceId = returnToState.purchaseTraceId,
                                purchaseItem = returnToState.purchaseItem,
                                paymentMethod = returnToState.paymentMethod,
                                checkoutLoyalty = returnToState.checkoutLoyalty,
                                analyticsSource = returnToState.analyticsSource,
                                purchaseOrder = msg.purchaseOrder,
                                purchaseOrderWithBonuses = returnToState.purchaseOrderWithBonuses,
                                putMoneyIntoAccountAmount = if (returnToState.purchaseItem is PurchaseItemDomain.TopUp) {
                                    msg.purchaseOrder.getTopUpDefaultSum()
                                } else {
                                    null
                                },
                                useOneClickLoader = returnToState.useOneClickLoader,
                                isOneClickAutoPayment = returnToState.isOneClickAutoPayment,
                                payByClickState = returnToState.payByClickState,
                                paymentItems = null
                            ).let { nonEmptyState ->
                                if (returnToState.paymentMethod == PaymentMethodDomain.InApp) {
                                    // An in-app method needs no method list, so the frame step is
                                    // skipped and the state goes straight to confirmation through
                                    // advanceOrderProcessing. Every other method, null included,
                                    // first asks for the available payment methods.
                                    advanceOrderProcessing(nonEmptyState)
                                } else {
                                    nonEmptyState toWithEffects setOf(
                                        PurchaseEffect.OpenPaymentFrame.RequestPaymentMethods(
                                            purchaseItem = returnToState.purchaseItem,
                                            purchaseOrder = msg.purchaseOrder,
                                            paymentMethod = returnToState.paymentMethod
                                        )
                                    )
                                }
                            }
                        }
                    }

                    else -> {
                        return returnToState toWithEffects setOf(
                            PurchaseEffect.UnhandledCase(
                                state = returnToState,
                                msg = msg
                            )
                        )
                    }
                }
            }

            is PurchaseMsg.Domain.OpenPaymentFrame.PaymentMethodsRetrieved -> {
                when (returnToState) {
                    is PurchaseState.OrderProcessing.OpeningPaymentFrame -> {
                        // The loyalty data gathered so far is kept. Only its visibility is
                        // recomputed, from the selected item's method and the program's activity.
                        val prevCheckoutLoyalty = returnToState.checkoutLoyalty
                        return PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill(
                            userPaymentInfo = returnToState.userPaymentInfo,
                            purchaseTraceId = returnToState.purchaseTraceId,
                            purchaseItem = returnToState.purchaseItem,
                            paymentMethod = msg.paymentItems.selectedPaymentItem.paymentMethod,
                            analyticsSource = returnToState.analyticsSource,
                            purchaseOrder = returnToState.purchaseOrder,
                            purchaseOrderWithBonuses = returnToState.purchaseOrderWithBonuses,
                            checkoutLoyalty = prevCheckoutLoyalty.copy(
                                loyaltyProgramState = if (
                                    msg.paymentItems.selectedPaymentItem.paymentMethod
                                        .isLoyaltyProgramSupport(
                                    ) && isLoyaltyProgramActiveUseCase()
                                ) {
                                    LoyaltyProgramState.Shown
                                } else {
                                    LoyaltyProgramState.Hidden
                                }
                            ),
                            paymentItems = msg.paymentItems,
                            putMoneyIntoAccountAmount = returnToState.putMoneyIntoAccountAmount,
                            useOneClickLoader = returnToState.useOneClickLoader,
                            isOneClickAutoPayment = returnToState.isOneClickAutoPayment && returnToState.paymentMethod is PaymentMethodDomain.Rebill &&
                                msg.paymentItems.selectedPaymentItem.paymentMethod is PaymentMethodDomain.Rebill,
                            payByClickState = returnToState.payByClickState
                        ).let { nonEmptyState ->
                            if (nonEmptyState.isOneClickAutoPayment) {
                                // An auto-paying flow skips the form and confirms immediately. The
                                // flag above stays true only if all three hold: the flow was
                                // auto-paying, the method held while opening was Rebill, and the
                                // selected item is Rebill too. For example, a Rebill preference
                                // with a card selected gives false, and the form waits for the
                                // user.
                                advanceOrderProcessing(nonEmptyState)
                            } else {
                                nonEmptyState toWithEffects emptySet()
                            }
                        }
                    }

                    else -> {
                        return returnToState toWithEffects setOf(
                            PurchaseEffect.UnhandledCase(
                                state = returnToState,
                                msg = msg
                            )
                        )
                    }
                }
            }

            is PurchaseMsg.Domain.OrderConfirmation.OrderConfirmed -> {
                when (returnToState) {
                    is PurchaseState.OrderProcessing.Confirmation -> {
                        // A confirmed order is saved as a pending order through the use case
                        // during reduction, before the next state is chosen. An item for which
                        // asProduct gives null is not saved.
                        returnToState.purchaseItem.asProduct()?.let {  purchaseItem ->
                            savePendingOrderUseCase(
                                msg.purchaseOrder.toPendingOrder(purchaseItem.purchaseItemType)
                            )
                        }

                        // Only InApp avoids the payframe; a null method counts as needing one.
                        val isProceedWithPayframe = when (returnToState.paymentMethod) {
                            is PaymentMethodDomain.InApp -> false
                            else -> true
                        }

                        // Rebill is grouped with orders fully paid from the balance, so it goes
                        // straight to checking with no payment link and no payment screen.
                        val isPaidFromBalance = msg.purchaseOrder.isFullyPaidFromBalance() ||
                                returnToState.paymentMethod is PaymentMethodDomain.Rebill

                        // The order of the tests matters. Example: an order fully paid from the
                        // balance and confirmed with a null method reaches Checking; without the
                        // balance test first it would request a payment link. An InApp order not
                        // paid from the balance falls to the last branch.
                        return when {
                            isPaidFromBalance -> {
                                // Order checking starts right away, keeping the payment event that
                                // Confirmation built.
                                PurchaseState.OrderProcessing.Checking(
                                    purchaseTraceId = returnToState.purchaseTraceId,
                                    purchaseItem = returnToState.purchaseItem,
                                    purchaseOrder = msg.purchaseOrder,
                                    purchaseOrderWithBonuses = returnToState.purchaseOrderWithBonuses,
                                    userPaymentInfo = returnToState.userPaymentInfo,
                                    paymentMethod = returnToState.paymentMethod,
                                    checkoutLoyalty = returnToState.checkoutLoyalty,
                                    analyticsSource = returnToState.analyticsSource,
                                    putMoneyIntoAccountAmount = returnToState.putMoneyIntoAccountAmount,
                                    useOneClickLoader = returnToState.useOneClickLoader,
                                    isOneClickAutoPayment = returnToState.isOneClickAutoPayment,
                                    payByClickState = returnToState.payByClickState,
                                    paymentItems = returnToState.paymentItems,
                                    paymentEvent = returnToState.paymentEvent
                                ) toWithEffects setOf(
                                    PurchaseEffect.CheckingOrder.Start(
                                        purchaseItem = returnToState.purchaseItem,
                                        purchaseOrder = msg.purchaseOrder,
                                        paymentMethod = returnToState.paymentMethod,
                                        userPaymentInfo = returnToState.userPaymentInfo
                                    )
                                )
                            }

                            isProceedWithPayframe -> {
                                // Other methods wait for a payment link before the Purchasing
                                // state is entered.
                                PurchaseState.OrderProcessing.AwaitPaymentLinks(
                                    userPaymentInfo = returnToState.userPaymentInfo,
                                    purchaseTraceId = returnToState.purchaseTraceId,
                                    purchaseItem = returnToState.purchaseItem,
                                    purchaseOrder = msg.purchaseOrder,
                                    purchaseOrderWithBonuses = returnToState.purchaseOrderWithBonuses,
                                    paymentMethod = returnToState.paymentMethod,
                                    checkoutLoyalty = returnToState.checkoutLoyalty,
                                    analyticsSource = returnToState.analyticsSource,
                                    useOneClickLoader = returnToState.useOneClickLoader,
                                    isOneClickAutoPayment = returnToState.isOneClickAutoPayment,
                                    payByClickState = returnToState.payByClickState,
                                    paymentItems = returnToState.paymentItems,
                                    putMoneyIntoAccountAmount = returnToState.putMoneyIntoAccountAmount,
                                    paymentEvent = returnToState.paymentEvent
                                ) toWithEffects setOf(
                                    PurchaseEffect.Payment.RequestPaymentLink(
                                        purchaseItem = returnToState.purchaseItem,
                                        purchaseOrder = msg.purchaseOrder,
                                        paymentMethod = returnToState.paymentMethod
                                    )
                                )
                            }

                            else -> {
                                // Only InApp reaches here, because any other method, null
                                // included, makes isProceedWithPayframe true; the cast relies on
                                // that. No effect is emitted, and payment starts when
                                // PaymentScreenOpened arrives in Purchasing.
                                PurchaseState.OrderProcessing.Purchasing(
                                    userPaymentInfo = returnToState.userPaymentInfo,
                                    purchaseTraceId = returnToState.purchaseTraceId,
                                    purchaseItem = returnToState.purchaseItem,
                                    paymentMethod = returnToState.paymentMethod as PaymentMethodDomain.InApp,
                                    checkoutLoyalty = returnToState.checkoutLoyalty,
                                    purchaseOrder = msg.purchaseOrder,
                                    purchaseOrderWithBonuses = returnToState.purchaseOrderWithBonuses,
                                    useOneClickLoader = returnToState.useOneClickLoader,
                                    isOneClickAutoPayment = returnToState.isOneClickAutoPayment,
                                    payByClickState = returnToState.payByClickState,
                                    analyticsSource = returnToState.analyticsSource,
                                    paymentEvent = returnToState.paymentEvent,
                                    paymentItems = returnToState.paymentItems,
                                    putMoneyIntoAccountAmount = returnToState.putMoneyIntoAccountAmount,
                                    paymentState = null,
                                ) toWithEffects setOf()
                            }
                        }
                    }

                    else -> {
                        return returnToState toWithEffects setOf(
                            PurchaseEffect.UnhandledCase(
                                state = returnToState,
                                msg = msg
                            )
                        )
                    }
                }
            }

            is PurchaseMsg.Domain.Payment.PaymentLinkRetrieved -> {
                when (returnToState) {
                    is PurchaseState.OrderProcessing.AwaitPaymentLinks -> {
                        // The order from the message replaces the stored one. Payment again waits
                        // for PaymentScreenOpened before MakePayment is emitted.
                        return PurchaseState.OrderProcessing.Purchasing(
                            userPaymentInfo = returnToState.userPaymentInfo,
                            purchaseTraceId = returnToState.purchaseTraceId,
                            purchaseItem = returnToState.purchaseItem,
                            paymentMethod = returnToState.paymentMethod,
                            checkoutLoyalty = returnToState.checkoutLoyalty,
                            purchaseOrder = msg.purchaseOrder,
                            analyticsSource = returnToState.analyticsSource,
                            purchaseOrderWithBonuses = returnToState.purchaseOrderWithBonuses,
                            useOneClickLoader = returnToState.useOneClickLoader,
                            payByClickState = returnToState.payByClickState,
                            isOneClickAutoPayment = returnToState.isOneClickAutoPayment,
                            paymentEvent = returnToState.paymentEvent,
                            paymentItems = returnToState.paymentItems,
                            putMoneyIntoAccountAmount = returnToState.putMoneyIntoAccountAmount,
                            paymentState = null
                        ) toWithEffects emptySet()
                    }

                    else -> {
                        return returnToState toWithEffects setOf(
                            PurchaseEffect.UnhandledCase(
                                state = returnToState,
                                msg = msg
                            )
                        )
                    }
                }
            }

            is PurchaseMsg.Domain.Payment.Finished -> {
                when (returnToState) {
                    is PurchaseState.OrderProcessing.Purchasing -> {
                        when (msg.terminalState) {
                            is GeneralPaymentState.Terminal.Success -> {
                                // Success moves to Checking and starts order checking. The payment
                                // event comes from whichever success subtype carries one: a
                                // CheckOrder success gives its event, a Complete success gives its
                                // own, and any other success subtype gives null.
                                return PurchaseState.OrderProcessing.Checking(
                                    purchaseTraceId = returnToState.purchaseTraceId,
                                    purchaseItem = returnToState.purchaseItem,
                                    purchaseOrder = returnToState.purchaseOrder,
                                    purchaseOrderWithBonuses = returnToState.purchaseOrderWithBonuses,
                                    userPaymentInfo = returnToState.userPaymentInfo,
                                    paymentMethod = returnToState.paymentMethod,
                                    checkoutLoyalty = returnToState.checkoutLoyalty,
                                    analyticsSource = returnToState.analyticsSource,
                                    putMoneyIntoAccountAmount = returnToState.putMoneyIntoAccountAmount,
                                    useOneClickLoader = returnToState.useOneClickLoader,
                                    isOneClickAutoPayment = returnToState.isOneClickAutoPayment,
                                    payByClickState = returnToState.payByClickState,
                                    paymentItems = returnToState.paymentItems,
                                    paymentEvent = (msg.terminalState as? GeneralPaymentState.Terminal.Success.CheckOrder)?.paymentEvent
                                        ?: (msg.terminalState as? GeneralPaymentState.Terminal.Success.Complete)?.paymentEvent
                                ) toWithEffects setOf(
                                    PurchaseEffect.CheckingOrder.Start(
                                        purchaseItem = returnToState.purchaseItem,
                                        purchaseOrder = returnToState.purchaseOrder,
                                        paymentMethod = returnToState.paymentMethod,
                                        userPaymentInfo = returnToState.userPaymentInfo
                                    )
                                )
                            }

                            is GeneralPaymentState.Terminal.Failure -> {
                                // A payment failure ends the flow. run exposes the terminal
                                // state's stringRes and paymentEvent, so the notification uses the
                                // event from the payment result, not the one held in Purchasing.
                                msg.terminalState.run {
                                    val failure = PurchaseFailure.Payment.MakePayment(stringRes)

                                    return PurchaseState.Terminal.Failure(
                                        failure = failure
                                    ) toWithEffects setOf(
                                        PurchaseEffect.NotifyFailure(
                                            paymentEvent = paymentEvent,
                                            failure = failure
                                        )
                                    )
                                }
                            }

                            is GeneralPaymentState.Terminal.Cancelled -> {
                                // Confirming again is allowed after ShowPaymentMethods in every
                                // case, and after JustCancel for any method other than InApp.
                                val canConfirmAgain = when (msg.terminalState) {
                                    is GeneralPaymentState.Terminal.Cancelled.ShowPaymentMethods -> true
                                    is GeneralPaymentState.Terminal.Cancelled.JustCancel -> {
                                        returnToState.paymentMethod != PaymentMethodDomain.InApp
                                    }
                                }

                                // With a null method, the check counts as not skippable.
                                val canSkipConfirmation = returnToState.paymentMethod?.needSkippablePaymentProcessingStep() ?: false

                                // The skippable test wins over re-confirmation, so such a method
                                // goes to Checking even after a cancel. Example: InApp with
                                // JustCancel and no skippable step ends in
                                // Cancelled(needOpenMyBooks = false), while a non-InApp method
                                // with JustCancel returns to the form.
                                when {
                                    canSkipConfirmation -> {
                                        return PurchaseState.OrderProcessing.Checking(
                                            purchaseTraceId = returnToState.purchaseTraceId,
                                            purchaseItem = returnToState.purchaseItem,
                                            purchaseOrder = returnToState.purchaseOrder,
                                            purchaseOrderWithBonuses = returnToState.purchaseOrderWithBonuses,
                                            userPaymentInfo = returnToState.userPaymentInfo,
                                            paymentMethod = returnToState.paymentMethod,
                                            checkoutLoyalty = returnToState.checkoutLoyalty,
                                            analyticsSource = returnToState.analyticsSource,
                                            putMoneyIntoAccountAmount = returnToState.putMoneyIntoAccountAmount,
                                            useOneClickLoader = returnToState.useOneClickLoader,
                                            isOneClickAutoPayment = returnToState.isOneClickAutoPayment,
                                            payByClickState = returnToState.payByClickState,
                                            paymentItems = returnToState.paymentItems,
                                            paymentEvent = returnToState.paymentEvent
                                        ) toWithEffects setOf(
                                            PurchaseEffect.CheckingOrder.Start(
                                                purchaseItem = returnToState.purchaseItem,
                                                purchaseOrder = returnToState.purchaseOrder,
                                                paymentMethod = returnToState.paymentMethod,
                                                userPaymentInfo = returnToState.userPaymentInfo
                                            )
                                        )
                                    }

                                    canConfirmAgain -> {
                                        // Returning to the form needs a method; with none, the
                                        // state stays Purchasing and UnhandledCase is reported.
                                        // Unlike toOrderDetailsFill, this path keeps
                                        // isOneClickAutoPayment as it was.
                                        val paymentMethod = returnToState.paymentMethod
                                            ?: return returnToState toWithEffects setOf(
                                                PurchaseEffect.UnhandledCase(
                                                    state = returnToState,
                                                    msg = msg
                                                )
                                            )

                                        return PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill(
                                            userPaymentInfo = returnToState.userPaymentInfo,
                                            purchaseTraceId = returnToState.purchaseTraceId,
                                            purchaseItem = returnToState.purchaseItem,
                                            paymentMethod = paymentMethod,
                                            analyticsSource = returnToState.analyticsSource,
                                            purchaseOrder = returnToState.purchaseOrder,
                                            checkoutLoyalty = returnToState.checkoutLoyalty,
                                            purchaseOrderWithBonuses = returnToState.purchaseOrderWithBonuses,
                                            putMoneyIntoAccountAmount = returnToState.putMoneyIntoAccountAmount,
                                            useOneClickLoader = returnToState.useOneClickLoader,
                                            isOneClickAutoPayment = returnToState.isOneClickAutoPayment,
                                            payByClickState = returnToState.payByClickState,
                                            paymentItems = returnToState.paymentItems
                                        ).toWithEffects(emptySet())
                                    }

                                    else -> {
                                        return PurchaseState.Terminal.Cancelled(needOpenMyBooks = false).toWithEffects(emptySet())
                                    }
                                }

                            }
                        }
                    }

                    else -> {
                        return returnToState toWithEffects setOf(
                            PurchaseEffect.UnhandledCase(
                                state = returnToState,
                                msg = msg
                            )
                        )
                    }
                }
            }

            is PurchaseMsg.Domain.CheckingOrder.Finished -> {
                when (returnToState) {
                    is PurchaseState.Terminal -> {
                        // A terminal state, such as one reached through AbortPurchaseProcess or a
                        // failure, absorbs a late check result with no effects.
                        return returnToState toWithEffects setOf()
                    }
                    is PurchaseState.OrderProcessing.Checking -> {
                        // All three item types give the same Completed state and NotifyFinish
                        // effect. Because this when is a returned expression, it must cover every
                        // item type, so adding one requires a branch here.
                        return when (returnToState.purchaseItem) {
                            is PurchaseItemDomain.Product.OneTime -> {
                                PurchaseState.Terminal.Completed(
                                    purchaseItem = returnToState.purchaseItem,
                                    purchaseOrder = returnToState.purchaseOrder,
                                    paymentMethod = returnToState.paymentMethod,
                                    checkoutLoyalty = returnToState.checkoutLoyalty,
                                    userPaymentInfo = returnToState.userPaymentInfo,
                                    analyticsSource = returnToState.analyticsSource
                                ) toWithEffects setOf(
                                    PurchaseEffect.NotifyFinish(
                                        paymentMethod = returnToState.paymentMethod,
                                        purchaseItem = returnToState.purchaseItem,
                                        purchaseOrder = returnToState.purchaseOrder,
                                        userPaymentInfo = returnToState.userPaymentInfo,
                                        paymentEvent = returnToState.paymentEvent
                                    )
                                )
                            }
                            is PurchaseItemDomain.Product.Renewable -> {
                                PurchaseState.Terminal.Completed(
                                    purchaseItem = returnToState.purchaseItem,
                                    purchaseOrder = returnToState.purchaseOrder,
                                    paymentMethod = returnToState.paymentMethod,
                                    checkoutLoyalty = returnToState.checkoutLoyalty,
                                    userPaymentInfo = returnToState.userPaymentInfo,
                                    analyticsSource = returnToState.analyticsSource
                                ) toWithEffects setOf(
                                    PurchaseEffect.NotifyFinish(
                                        paymentMethod = returnToState.paymentMethod,
                                        purchaseItem = returnToState.purchaseItem,
                                        purchaseOrder = returnToState.purchaseOrder,
                                        userPaymentInfo = returnToState.userPaymentInfo,
                                        paymentEvent = returnToState.paymentEvent
                                    )
                                )
                            }
                            is PurchaseItemDomain.TopUp -> {
                                PurchaseState.Terminal.Completed(
                                    purchaseItem = returnToState.purchaseItem,
                                    purchaseOrder = returnToState.purchaseOrder,
                                    paymentMethod = returnToState.paymentMethod,
                                    checkoutLoyalty = returnToState.checkoutLoyalty,
                                    userPaymentInfo = returnToState.userPaymentInfo,
                                    analyticsSource = returnToState.analyticsSource
                                ) toWithEffects setOf(
                                    PurchaseEffect.NotifyFinish(
                                        paymentMethod = returnToState.paymentMethod,
                                        purchaseItem = returnToState.purchaseItem,
                                        purchaseOrder = returnToState.purchaseOrder,
                                        userPaymentInfo = returnToState.userPaymentInfo,
                                        paymentEvent = returnToState.paymentEvent
                                    )
                                )
                            }
                        }
                    }

                    else -> {
                        return returnToState toWithEffects setOf(
                            PurchaseEffect.UnhandledCase(
                                state = returnToState,
                                msg = msg
                            )
                        )
                    }
                }
            }

            // Failures returned above; this branch only makes the when exhaustive.
            is PurchaseMsg.Failure -> {
                return returnToState toWithEffects setOf(
                    PurchaseEffect.UnhandledCase(
                        state = returnToState,
                        msg = msg
                    )
                )
            }
        }
    }

    /**
     * Helpers shared by the branches. Being in the companion, they cannot read the reducer's
     * dependencies and work only from their arguments.
     */
    private companion object {
        /**
         * Pairs a state with its effects so branches read as state toWithEffects effects; the
         * result matches the return type of invoke.
         */
        infix fun PurchaseState.toWithEffects(
            effects: Set<PurchaseEffect>,
        ) = Pair(this, effects)

        /**
         * Builds the starting Preparing state from the checkout args and requests the user's
         * payment info. userPaymentInfo stays null until UserPaymentInfoReceived moves the flow to
         * OrderCreating. useOneClickLoader depends only on whether loader args are present,
         * independently of the isOneClickAutoPayment passed in.
         */
        fun startPreparing(
            checkoutArgs: CheckoutArgs.NewPayment,
            isOneClickAutoPayment: Boolean,
            payByClickState: PayByClickState,
        ): Pair<PurchaseState, Set<PurchaseEffect>> =
            PurchaseState.Preparing(
                paymentMethod = checkoutArgs.preferredPaymentMethod,
                userPaymentInfo = null,
                analyticsSource = checkoutArgs.analyticsSource,
                purchaseItem = checkoutArgs.purchaseItem,
                useOneClickLoader = checkoutArgs.oneClickLoaderArgs != null,
                isOneClickAutoPayment = isOneClickAutoPayment,
                payByClickState = payByClickState
            ) toWithEffects setOf(
                PurchaseEffect.Preparation.RequestUserPaymentInfo
            )

        /**
         * Builds a success PaymentEvent for a processing state. It returns null when the state has
         * no payment method or when CheckoutSum.Factory.from yields no sum. Otherwise the builder
         * gets the user id from the computed sum, plus the order and the method.
         */
        fun buildPaymentEvent(state: PurchaseState.OrderProcessing): PaymentEvent? {
            val paymentMethod = state.paymentMethod
            return if (paymentMethod != null) {
                CheckoutSum.Factory
                    .from(
                        purchaseItem = state.purchaseItem,
                        purchaseOrder = state.purchaseOrder,
                        userPaymentInfo = state.userPaymentInfo,
                        checkoutLoyalty = state.checkoutLoyalty,
                        customTopUpSum = state.putMoneyIntoAccountAmount
                    )
                    ?.let { checkoutSum ->
                        PaymentEventBuilder(
                            userId = checkoutSum.userPaymentInfo.userId,
                            purchaseOrder = state.purchaseOrder,
                            paymentMethod = paymentMethod
                        )
                            .success()
                    }
            } else {
                null
            }
        }

        /**
         * Only Confirmation, Purchasing and Checking hold a payment event; every other state
         * yields null, so failures raised there notify without one.
         */
        fun extractPaymentEvent(state: PurchaseState): PaymentEvent? =
            when (state) {
                is PurchaseState.OrderProcessing.Confirmation -> state.paymentEvent
                is PurchaseState.OrderProcessing.Purchasing -> state.paymentEvent
                is PurchaseState.OrderProcessing.Checking -> state.paymentEvent
                else -> null
            }

        /**
         * Rebuilds the order details form from any processing state with the given method.
         * Auto-payment is always switched off, so a form entered through this helper waits for the
         * user.
         */
        fun PurchaseState.OrderProcessing.toOrderDetailsFill(
            paymentMethod: PaymentMethodDomain?,
        ): PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill =
            PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill(
                userPaymentInfo = this.userPaymentInfo,
                purchaseTraceId = this.purchaseTraceId,
                purchaseItem = this.purchaseItem,
                paymentMethod = paymentMethod,
                analyticsSource = this.analyticsSource,
                purchaseOrder = this.purchaseOrder,
                checkoutLoyalty = this.checkoutLoyalty,
                purchaseOrderWithBonuses = this.purchaseOrderWithBonuses,
                putMoneyIntoAccountAmount = this.putMoneyIntoAccountAmount,
                useOneClickLoader = this.useOneClickLoader,
                isOneClickAutoPayment = false,
                payByClickState = this.payByClickState,
                paymentItems = this.paymentItems
            )

        /**
         * Mobile skips the confirmation step. It goes straight to Purchasing with a freshly built
         * payment event and no effect, then waits for PaymentScreenOpened.
         */
        fun advanceOrderProcessing(
            state: PurchaseState.OrderProcessing
        ): Pair<PurchaseState, Set<PurchaseEffect>> {
            return if (state.paymentMethod == PaymentMethodDomain.Mobile) {
                PurchaseState.OrderProcessing.Purchasing(
                    userPaymentInfo = state.userPaymentInfo,
                    purchaseTraceId = state.purchaseTraceId,
                    purchaseItem = state.purchaseItem,
                    paymentMethod = state.paymentMethod,
                    checkoutLoyalty = state.checkoutLoyalty,
                    analyticsSource = state.analyticsSource,
                    paymentEvent = buildPaymentEvent(state),
                    purchaseOrder = state.purchaseOrder,
                    purchaseOrderWithBonuses = state.purchaseOrderWithBonuses,
                    putMoneyIntoAccountAmount = state.putMoneyIntoAccountAmount,
                    useOneClickLoader = state.useOneClickLoader,
                    isOneClickAutoPayment = state.isOneClickAutoPayment,
                    payByClickState = state.payByClickState,
                    paymentItems = state.paymentItems,
                    paymentState = null
                ) toWithEffects emptySet()
            } else {
                // Every method other than Mobile, null included, enters Confirmation with the
                // current state kept as previousState and emits ConfirmOrder. When coming from
                // Checking, its payment event is reused instead of rebuilt.
                PurchaseState.OrderProcessing.Confirmation(
                    userPaymentInfo = state.userPaymentInfo,
                    purchaseTraceId = state.purchaseTraceId,
                    purchaseItem = state.purchaseItem,
                    paymentMethod = state.paymentMethod,
                    checkoutLoyalty = state.checkoutLoyalty,
                    analyticsSource = state.analyticsSource,
                    previousState = state,
                    purchaseOrder = state.purchaseOrder,
                    putMoneyIntoAccountAmount = state.putMoneyIntoAccountAmount,
                    paymentEvent = (state as? PurchaseState.OrderProcessing.Checking)?.paymentEvent ?: buildPaymentEvent(state),
                    purchaseOrderWithBonuses = state.purchaseOrderWithBonuses,
                    useOneClickLoader = state.useOneClickLoader,
                    isOneClickAutoPayment = state.isOneClickAutoPayment,
                    payByClickState = state.payByClickState,
                    paymentItems = state.paymentItems
                ) toWithEffects setOf(
                    PurchaseEffect.OrderConfirmation.ConfirmOrder(
                        purchaseOrder = state.purchaseOrder,
                        paymentMethod = state.paymentMethod,
                        loyaltyProgram = state.checkoutLoyalty,
                        putMoneyIntoAccountAmount = state.putMoneyIntoAccountAmount,
                    )
                )
            }
        }
    }
}
