package ru.calvovel.android.checkout.purchaseprocess.domain

import ru.calvovel.android.checkout.core.StartCheckoutType
import ru.calvovel.android.checkout.core.paymentMethod
import ru.calvovel.android.checkout.core.info
import ru.calvovel.android.checkout.core.models.CheckoutLoyalty
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.parts.payments.CheckOrderMethod
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutSavedState
import ru.calvovel.android.checkout.parts.savestate.asOrderPaymentMethod
import ru.calvovel.android.checkout.presentation.purchase.order.LoyaltyProgramState
import ru.calvovel.android.checkout.presentation.purchase.order.model.ReportMatchingErrorState
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseEffect
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseFailure
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchasecommon.domain.model.isLoyaltyProgramSupport
import ru.calvovel.android.purchasecommon.domain.model.isRebill
import ru.calvovel.android.purchasecommon.domain.model.needSkippablePaymentProcessingStep
import ru.calvovel.android.purchasecommon.domain.model.PurchasePaperType
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.getTopUpDefaultSum
import ru.calvovel.android.purchases.requestorder.domain.model.isFullyPaidFromBalance
import ru.calvovel.android.requestorder.domain.model.RetailCustomer
import ru.calvovel.android.requestorder.domain.model.RetailPickupPoint
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase
import ru.calvovel.tea.Reducer

/**
 * Its only dependency is the loyalty use case, which is called only when a purchase item is
 * created, to decide whether loyalty data is loaded. Every other decision is made from the state
 * and message passed to invoke.
 */
class PurchaseProcessReducer(
    private val isLoyaltyProgramActiveUseCase: IsLoyaltyProgramActiveUseCase
): Reducer<PurchaseState, PurchaseMsg, PurchaseEffect> {

    /**
     * Handles one message against one state. An unexpected pair never changes the state: it
     * returns the same state with UnhandledCase, except for a few system messages that return an
     * empty effect set instead. Failure, InitiatePurchaseProcess, AbortPurchaseProcess and
     * TrackAnalyticsEvent are handled in every state.
     */
    override fun invoke(
        state: PurchaseState, msg: PurchaseMsg
    ): Pair<PurchaseState, Set<PurchaseEffect>> {
        // Copied into a var so the NonTerminalFailure wrapper can be dropped. While a failure is
        // shown, the next message acts on the state the failure returns to. For example, a
        // TopUpSumChanged that arrives after a WaitingForConfirmation failure edits the wrapped
        // OrderDetailsFill, and findPaymentEvent also sees the unwrapped state.
        var currentState = state
        if (currentState is PurchaseState.NonTerminalFailure) {
            currentState = currentState.returnToState
        }

        // Dispatches on the message first and on the state inside each branch. Every branch yields
        // a pair, except the few that return directly from invoke.
        return when (msg) {
            is PurchaseMsg.Failure -> when (val failure = msg.failure) {
                is PurchaseFailure.Payment.CheckOrder -> {
                    // A check-order failure can be recovered only when the error is
                    // WaitingForConfirmation and the reducer is in Checking. In that case the user
                    // goes back to the details form with the same order, item, method, loyalty
                    // settings, trace id and top-up sum.
                    val error = failure.failure
                    if (error is PurchaseErrorDomain.OrderStatus.WaitingForConfirmation) {
                        if (currentState is PurchaseState.OrderProcessing.Checking) {
                            // The NonTerminalFailure keeps the failure so it can be shown, and
                            // holds the OrderDetailsFill to resume. The report-matching-error
                            // state is recomputed from the item by matchingErrorStateFor, so a
                            // paper book item regains the ENABLED report action.
                            val nextState = PurchaseState.NonTerminalFailure(
                                failure = failure,
                                returnToState = PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill(
                                    userPaymentInfo = currentState.userPaymentInfo,
                                    purchaseTraceId = currentState.purchaseTraceId,
                                    purchaseItem = currentState.purchaseItem,
                                    paymentMethod = currentState.paymentMethod,
                                    checkoutLoyalty = currentState.checkoutLoyalty,
                                    analyticsSource = currentState.analyticsSource,
                                    purchaseOrder = currentState.purchaseOrder,
                                    putMoneyIntoAccountAmount = currentState.putMoneyIntoAccountAmount,
                                    reportMatchingErrorState = matchingErrorStateFor(currentState.purchaseItem),
                                )
                            )
                            // The explicit return leaves invoke with this pair at once.
                            // NotifyFailure gets the paymentEvent that the Checking state already
                            // holds.
                            return nextState to setOf(
                                PurchaseEffect.NotifyFailure(
                                    findPaymentEvent(currentState),
                                    failure
                                ),
                            )
                        } else {
                            // WaitingForConfirmation in any state other than Checking still ends
                            // the purchase. The state and message pair is also reported through
                            // UnhandledCase, next to the usual failure notification.
                            val nextState = PurchaseState.Terminal.Failure(
                                failure = failure
                            )
                            nextState to setOf(
                                PurchaseEffect.UnhandledCase(
                                    state = currentState,
                                    msg = PurchaseMsg.Failure(failure),
                                ),
                                PurchaseEffect.NotifyFailure(
                                    findPaymentEvent(currentState),
                                    failure
                                ),
                            )
                        }
                    } else {
                        // Every other check-order error ends the purchase. The notification
                        // carries the event of the unwrapped state, if that state has one.
                        val nextState = PurchaseState.Terminal.Failure(
                            failure = failure
                        )
                        nextState to setOf(
                            PurchaseEffect.NotifyFailure(
                                findPaymentEvent(currentState),
                                failure
                            ),
                        )
                    }
                }
                is PurchaseFailure.OrderConfirmation -> {
                    // Confirmation errors follow the same rule as check-order errors: only
                    // RetailOrderMissingDataError during Confirmation can be recovered.
                    val error = failure.failure
                    if (error is PurchaseErrorDomain.Backend.RetailOrderMissingDataError) {
                        if (currentState is PurchaseState.OrderProcessing.Confirmation) {
                            // Returns to previousState. In the Confirmation states built in this
                            // reducer, that is the Checking, OrderDetailsFill or
                            // BuyFromAccountConfirm state that issued the confirm, so the missing
                            // retail data can be supplied and ConfirmOrder sent again.
                            val nextState = PurchaseState.NonTerminalFailure(
                                failure = failure,
                                returnToState = currentState.previousState
                            )
                            // The notification gets the Confirmation state's paymentEvent, which
                            // was built or passed on when confirmation started.
                            return nextState to setOf(
                                PurchaseEffect.NotifyFailure(
                                    findPaymentEvent(currentState),
                                    failure
                                ),
                            )
                        } else {
                            // Missing retail data reported outside Confirmation ends the purchase
                            // and is also reported as an unhandled pair.
                            val nextState = PurchaseState.Terminal.Failure(
                                failure = failure
                            )
                            nextState to setOf(
                                PurchaseEffect.UnhandledCase(
                                    state = currentState,
                                    msg = PurchaseMsg.Failure(failure),
                                ),
                                PurchaseEffect.NotifyFailure(
                                    findPaymentEvent(currentState),
                                    failure
                                ),
                            )
                        }
                    } else {
                        // Any other confirmation error is fatal in every state.
                        val nextState = PurchaseState.Terminal.Failure(
                            failure = failure
                        )
                        nextState to setOf(
                            PurchaseEffect.NotifyFailure(
                                findPaymentEvent(currentState),
                                failure
                            ),
                        )
                    }
                }
                else -> {
                    // Any failure other than CheckOrder or OrderConfirmation ends the purchase at
                    // once, in any state. The notification event comes from findPaymentEvent,
                    // which is null unless the unwrapped state is Checking, Purchasing or
                    // Confirmation.
                    PurchaseState.Terminal.Failure(
                        failure = failure
                    ) to setOf(
                        PurchaseEffect.NotifyFailure(
                            findPaymentEvent(currentState),
                            failure
                        ))
                }
            }
            is PurchaseMsg.Presentation.PaymentScreenOpened -> when (currentState) {
                is PurchaseState.OrderProcessing.Purchasing -> currentState to setOfNotNull(
                    currentState.paymentMethod?.let {
                        // Purchasing starts the actual payment only once the payment screen
                        // reports that it is open. With no payment method, setOfNotNull yields an
                        // empty set. The state is not changed, so each repeat of this message
                        // emits its own MakePayment.
                        PurchaseEffect.Payment.MakePayment(
                            purchaseItem = currentState.purchaseItem,
                            paymentMethod = it,
                            purchaseOrder = currentState.purchaseOrder,
                            userPaymentInfo = currentState.userPaymentInfo,
                            currentState = currentState,
                        )
                    }
                )

                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Presentation.TopUpSumChanged -> when (currentState) {
                is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                    // The typed top-up amount is only stored here. It is read later by
                    // ConfirmOrder and by CheckoutSum when buildSuccessPaymentEvent runs.
                    val nextState = currentState.copy(
                        putMoneyIntoAccountAmount = msg.sum
                    )
                    // No effect is needed because nothing is recalculated for a changed top-up
                    // sum.
                    nextState to emptySet()
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Presentation.PaymentMethodChanged -> when (currentState) {
                is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                    // A paper book never asks the recalculation to consider bonuses, whatever the
                    // loyalty settings are.
                    val bookItem =
                        currentState.purchaseItem is PurchaseItemDomain.Product.OneTime.PaperBook
                    // The new method is stored for every item type. Only the recalculation effect
                    // below depends on the item.
                    val nextState: PurchaseState = currentState.copy(
                        paymentMethod = msg.paymentMethod
                    )
                    // Only one-time products get a recalculated order. For every other item, let
                    // yields null and setOfNotNull drops it, so only the method changes.
                    val effect = currentState.purchaseItem.let {
                        if (it is PurchaseItemDomain.Product.OneTime) {
                            val orderId = currentState.purchaseOrder.id
                            // For example, an active loyalty program, a method that supports the
                            // loyalty program and a one-time item that is not a PaperBook give
                            // true. The same case with a PaperBook, or with an inactive program,
                            // still requests a recalculation, but with false.
                            val needRecalculateOrder =
                                currentState.checkoutLoyalty.isActive &&
                                        msg.paymentMethod.isLoyaltyProgramSupport(
                                            isNewPurchaseProcess = true
                                        ) &&
                                        !bookItem
                            // The recalculation uses the id of the order the form already holds.
                            // The answer is taken in by RecalculatedOrderReceived while the form
                            // is still open.
                            PurchaseEffect.OrderRecalculation.RequestRecalculatedOrder(
                                orderId = orderId,
                                isConsiderBonuses = needRecalculateOrder
                            )
                        } else null
                    }
                    nextState to setOfNotNull(effect)
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Presentation.ConfirmPurchaseFromAccount -> when (currentState) {
                is PurchaseState.OrderProcessing.Checking,
                is PurchaseState.OrderProcessing.AwaitUserAction.BuyFromAccountConfirm -> {
                    // Buying from the account balance: Confirmation gets no payment method and no
                    // top-up sum, and ConfirmOrder is issued at once. previousState points to the
                    // source state, so a RetailOrderMissingDataError can return to it.
                    val nextState = PurchaseState.OrderProcessing.Confirmation(
                        purchaseItem = currentState.purchaseItem,
                        purchaseOrder = currentState.purchaseOrder,
                        paymentMethod = null,
                        userPaymentInfo = currentState.userPaymentInfo,
                        checkoutLoyalty = currentState.checkoutLoyalty,
                        previousState = currentState,
                        analyticsSource = currentState.analyticsSource,
                        putMoneyIntoAccountAmount = null,
                        paymentEvent = buildSuccessPaymentEvent(currentState),
                        purchaseTraceId = currentState.purchaseTraceId ?: "",
                    )
                    // The confirm effect carries the source state's loyalty settings, including
                    // isSpendBonuses. It passes null for both the method and the top-up sum,
                    // matching the new state.
                    val effect = PurchaseEffect.OrderConfirmation.ConfirmOrder(
                        purchaseOrder = currentState.purchaseOrder,
                        paymentMethod = null,
                        loyaltyProgram = currentState.checkoutLoyalty,
                        putMoneyIntoAccountAmount = null,
                    )
                    // The payment event above is still built from the source state's method, so it
                    // is null when that state has no method.
                    nextState to setOf(effect)
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Presentation.ConfirmOrder -> {
                // ConfirmOrder is accepted only from Checking or OrderDetailsFill, and only with a
                // non-null trace id. A failed as? cast, any other OrderProcessing state, or a null
                // trace id all lead to UnhandledCase.
                val orderProcessingState = currentState as? PurchaseState.OrderProcessing
                val purchaseTraceId = orderProcessingState?.purchaseTraceId
                when {
                    orderProcessingState == null ||
                            (orderProcessingState !is PurchaseState.OrderProcessing.Checking &&
                                    orderProcessingState !is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill) ||
                            purchaseTraceId == null -> {
                        // The state is unchanged, so a ConfirmOrder sent too early, such as during
                        // OpeningPaymentFrame, has no effect beyond the report.
                        currentState to setOf(
                            PurchaseEffect.UnhandledCase(
                                state = currentState,
                                msg = msg,
                            )
                        )
                    }
                    else -> when {
                        // Mobile payments skip the confirm call and go straight to Purchasing with
                        // no effect. The payment starts when PaymentScreenOpened arrives and emits
                        // MakePayment.
                        orderProcessingState.paymentMethod == PaymentMethodDomain.Mobile -> {
                            // isMethodSelectedByUser is set to true. If this payment is later
                            // cancelled with JustCancel, the user is therefore sent back to the
                            // payment choice rather than to Cancelled.
                            val nextState = PurchaseState.OrderProcessing.Purchasing(
                                isMethodSelectedByUser = true,
                                paymentUriOverride = null,
                                purchaseItem = orderProcessingState.purchaseItem,
                                purchaseOrder = orderProcessingState.purchaseOrder,
                                paymentMethod = orderProcessingState.paymentMethod,
                                userPaymentInfo = orderProcessingState.userPaymentInfo,
                                checkoutLoyalty = orderProcessingState.checkoutLoyalty,
                                analyticsSource = orderProcessingState.analyticsSource,
                                putMoneyIntoAccountAmount = orderProcessingState.putMoneyIntoAccountAmount,
                                paymentEvent = buildSuccessPaymentEvent(orderProcessingState),
                                purchaseTraceId = purchaseTraceId
                            )
                            // An empty set: the payment screen, not this step, triggers the
                            // payment.
                            nextState to setOf()
                        }

                        else -> {
                            // A Checking source passes on its own paymentEvent when it has one.
                            // Otherwise, which includes every OrderDetailsFill source, a success
                            // event is built from the state's method and sums.
                            val paymentEvent = (orderProcessingState as? PurchaseState.OrderProcessing.Checking)?.paymentEvent
                                ?: buildSuccessPaymentEvent(orderProcessingState)
                            // previousState keeps the source state, so a
                            // RetailOrderMissingDataError during confirmation can return the user
                            // to the form or to Checking.
                            val nextState = PurchaseState.OrderProcessing.Confirmation(
                                userPaymentInfo = orderProcessingState.userPaymentInfo,
                                previousState = orderProcessingState,
                                purchaseItem = orderProcessingState.purchaseItem,
                                purchaseOrder = orderProcessingState.purchaseOrder,
                                paymentMethod = orderProcessingState.paymentMethod,
                                analyticsSource = orderProcessingState.analyticsSource,
                                checkoutLoyalty = orderProcessingState.checkoutLoyalty,
                                putMoneyIntoAccountAmount = orderProcessingState.putMoneyIntoAccountAmount,
                                paymentEvent = paymentEvent,
                                purchaseTraceId = purchaseTraceId,
                            )
                            // ConfirmOrder carries the chosen method, the loyalty settings and any
                            // top-up amount. The confirmed order comes back through
                            // OrderConfirmed.
                            nextState to setOf(
                                PurchaseEffect.OrderConfirmation.ConfirmOrder(
                                    purchaseOrder = orderProcessingState.purchaseOrder,
                                    paymentMethod = orderProcessingState.paymentMethod,
                                    loyaltyProgram = orderProcessingState.checkoutLoyalty,
                                    putMoneyIntoAccountAmount = orderProcessingState.putMoneyIntoAccountAmount,
                                )
                            )
                        }
                    }
                }
            }
            is PurchaseMsg.Presentation.CustomerInfoClicked -> when (currentState) {
                is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                    // Opening the customer form is only an effect. The state stays unchanged until
                    // a CustomerInfoChanged message is handled.
                    val command = PurchaseEffect.StartCustomerInfo(
                        customer = msg.customer
                    )
                    currentState to setOf(command)
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Presentation.CustomerInfoChanged -> when (currentState) {
                is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                    val purchaseOrder = currentState.purchaseOrder
                    // Only an existing retail order takes the new customer. Without one, the
                    // ?.copy yields null, retailOrder stays null and the entered name, email and
                    // phone are dropped.
                    val retailOrder = purchaseOrder.retailOrder
                        ?.copy(
                            customer = RetailCustomer(
                                fullName = msg.customerInfoArgs.fullName,
                                email = msg.customerInfoArgs.email,
                                phone = msg.customerInfoArgs.phone,
                            )
                        )
                    // Only retailOrder inside purchaseOrder changes. RecalculatedOrderReceived
                    // later keeps this retailOrder, so the edit survives a recalculation.
                    val nextState = currentState.copy(
                        purchaseOrder = currentState.purchaseOrder.copy(
                            retailOrder = retailOrder
                        )
                    )
                    nextState to setOf()
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Presentation.PickupPointClicked -> when (currentState) {
                is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                    // Passes the order weight and price from the message to the pickup-point
                    // effect. The state stays as it is until ConfirmPickupPoint.
                    val command = PurchaseEffect.StartPickupPoint(
                        orderWeight = msg.orderWeight,
                        price = msg.price,
                    )
                    currentState to setOf(command)
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Presentation.ConfirmPickupPoint -> when (currentState) {
                is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                    val purchaseOrder = currentState.purchaseOrder
                    // Follows the same rule as customer info: the point's id, title, address and
                    // delivery time are written only into an existing retail order. Without one,
                    // the choice is dropped.
                    val retailOrder = purchaseOrder.retailOrder
                        ?.copy(
                            pickupPoint = RetailPickupPoint(
                                pointId = msg.confirmedPickupPoint.id,
                                pointName = msg.confirmedPickupPoint.title,
                            ),
                            address = msg.confirmedPickupPoint.address,
                            deliveryAt = msg.confirmedPickupPoint.deliveryAt,
                        )
                    // The new retail order replaces the old one inside the current order. Every
                    // other field of the form state is kept.
                    val nextState = currentState.copy(
                        purchaseOrder = currentState.purchaseOrder.copy(
                            retailOrder = retailOrder
                        )
                    )
                    nextState to setOf()
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Presentation.ReportMatchingErrorClicked -> when (currentState) {
                is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                    // Reporting a matching error is valid only for a PaperBook. The smart cast
                    // gives access to the artId and itemId of its purchaseType.
                    if (currentState.purchaseItem is PurchaseItemDomain.Product.OneTime.PaperBook) {
                        currentState to setOf(
                            PurchaseEffect.StartPaperMatchingError(
                                currentState.purchaseItem.purchaseType.artId,
                                currentState.purchaseItem.purchaseType.itemId
                            )
                        )
                    } else {
                        // Any other item in the form reports this message as unhandled, because
                        // the report action only applies to paper books.
                        currentState to setOf(
                            PurchaseEffect.UnhandledCase(
                                state = currentState,
                                msg = msg,
                            )
                        )
                    }
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Presentation.ReportMatchingErrorResultReceived -> when (currentState) {
                is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                    if (currentState.purchaseItem is PurchaseItemDomain.Product.OneTime.PaperBook) {
                        // For example, a successful report sets DISABLED, and a failed one sets
                        // ENABLED so the user can try again.
                        val nextState = currentState.copy(
                            reportMatchingErrorState = if (msg.isSuccess) {
                                ReportMatchingErrorState.DISABLED
                            } else {
                                ReportMatchingErrorState.ENABLED
                            }
                        )
                        // Only the flag changes, and no effect follows.
                        nextState to setOf()
                    } else {
                        currentState to setOf(
                            PurchaseEffect.UnhandledCase(
                                state = currentState,
                                msg = msg,
                            )
                        )
                    }
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Presentation.System.InitiatePurchaseProcess -> when (val startCheckoutType = msg.startCheckoutType) {
                is StartCheckoutType.NewPayment -> {
                    // A new checkout replaces whatever state was current. The requested method and
                    // start info are kept, and userPaymentInfo starts as null.
                    val paymentMethod = msg.startCheckoutType.paymentMethod
                    val nextState = PurchaseState.Preparing(
                        paymentMethod = paymentMethod,
                        userPaymentInfo = null,
                        startCheckoutInfo = startCheckoutType.info(),
                        analyticsSource = startCheckoutType.analyticsSource
                    )
                    // The first step asks for the user's payment info. PurchaseItemCreated relies
                    // on it having arrived before the item does.
                    nextState to setOf(
                        PurchaseEffect.Preparation.RequestUserPaymentInfo
                    )
                }
                is StartCheckoutType.RestoreCheckoutSavedState -> {
                    // Restoring reuses a saved state. Only a Payment save with a Web payment
                    // state, or a CheckOrder save, becomes the new state, with no effects. Every
                    // other saved payment state, including null, yields null and falls through to
                    // the UnhandledCase below.
                    when (val savedState = startCheckoutType.savedState) {
                        is CheckoutSavedState.Payment -> when (savedState.paymentState) {
                            is CheckoutPaymentState.Card,
                            is CheckoutPaymentState.InApp,
                            is CheckoutPaymentState.WebSiteLitres, null,
                            is CheckoutPaymentState.Mobile -> null
                            is CheckoutPaymentState.Web -> savedState.globalState.asPurchaseProcessState()
                        }?.let { it to setOf<PurchaseEffect>() }
                        is CheckoutSavedState.CheckOrder -> {
                            // A CheckOrder save is converted from its inner state and becomes the
                            // current state directly.
                            savedState.state.asPurchaseProcessState() to setOf<PurchaseEffect>()
                        }
                        else -> {
                            // Any other kind of saved state is reported, and the current state is
                            // kept.
                            currentState to setOf(
                                PurchaseEffect.UnhandledCase(
                                    state = currentState,
                                    msg = msg,
                                )
                            )
                        }
                    }
                        ?: (currentState to setOf(
                            PurchaseEffect.UnhandledCase(
                                state = currentState,
                                msg = msg,
                            )
                        ))
                }
            }
            is PurchaseMsg.Presentation.System.AbortPurchaseProcess -> {
                // Abort is accepted in any state, terminal ones included. It carries the flag that
                // says whether My Books should open.
                val nextState = PurchaseState.Terminal.Cancelled(
                    needOpenMyBooks = msg.needOpenMyBooks
                )
                // No effect is needed: the Cancelled state itself ends the process.
                val effect = setOf<PurchaseEffect>()
                nextState to effect
            }
            is PurchaseMsg.Presentation.System.TrackAnalyticsEvent -> currentState to emptySet()
            is PurchaseMsg.Presentation.System.OrderChecking.Start -> when (currentState) {
                is PurchaseState.OrderProcessing.Checking -> currentState to setOf(
                    PurchaseEffect.CheckingOrder.Start(
                        purchaseItem = currentState.purchaseItem,
                        purchaseOrder = currentState.purchaseOrder,
                        paymentMethod = currentState.paymentMethod,
                        checkOrderMethod = CheckOrderMethod.ByOrderId(
                            orderId = currentState.purchaseOrder.id,
                            awaitFinalStatus = true,
                            checkIssuance = currentState.purchaseItem !is PurchaseItemDomain.TopUp,
                        ),
                        userPaymentInfo = currentState.userPaymentInfo,
                    )
                )
                else -> currentState to setOf()
            }
            is PurchaseMsg.Presentation.System.OrderChecking.Stop -> when (currentState) {
                is PurchaseState.OrderProcessing.Checking -> currentState to setOf(
                    PurchaseEffect.CheckingOrder.Stop
                )
                else -> currentState to setOf()
            }
            is PurchaseMsg.Presentation.LoyaltyProgram.RetryLoyaltyBonusRequest -> when (currentState) {
                is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                    // A retry requests the recalculated order again, and counts bonuses only if
                    // the user currently chooses to spend them. The copy keeps checkoutLoyalty as
                    // it is, so the effect is the only change.
                    val nextState = currentState.copy(
                        checkoutLoyalty = currentState.checkoutLoyalty
                    )
                    // For example, with isSpendBonuses true the request considers bonuses; after
                    // the toggle below sets it to false, a retry does not.
                    nextState to setOf(
                        PurchaseEffect.OrderRecalculation.RequestRecalculatedOrder(
                            orderId = currentState.purchaseOrder.id,
                            isConsiderBonuses = currentState.checkoutLoyalty.isSpendBonuses
                        )
                    )
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(currentState, msg)
                )
            }
            is PurchaseMsg.Presentation.LoyaltyProgram.BonusSpendingToggled -> when (currentState) {
                is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                    // The toggle only records the choice; no recalculation is emitted here.
                    // ConfirmOrder and RetryLoyaltyBonusRequest read isSpendBonuses later.
                    val nextState = currentState.copy(
                        checkoutLoyalty = currentState.checkoutLoyalty.copy(
                            isSpendBonuses = msg.spend
                        )
                    )
                    // An empty set, so the displayed totals stay those of the last recalculated
                    // order until another recalculation arrives.
                    nextState to setOf()
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(currentState, msg)
                )
            }
            is PurchaseMsg.Domain.Preparation.UserPaymentInfoReceived -> when (currentState) {
                is PurchaseState.Preparing -> {
                    // Stores the payment info. Next, the purchase item is created from the start
                    // info that Preparing has held since InitiatePurchaseProcess.
                    val nextState = currentState.copy(
                        userPaymentInfo = msg.userPaymentInfo,
                    )
                    val startCheckoutInfo = currentState.startCheckoutInfo
                    nextState to setOf(
                        PurchaseEffect.Preparation.CreatePurchaseItem(
                            startCheckoutInfo = startCheckoutInfo
                        )
                    )
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Domain.Preparation.PurchaseItemCreated -> when (currentState) {
                is PurchaseState.Preparing -> {
                    // The item can only be used once payment info is present. If the item arrives
                    // first, it is reported and the state stays Preparing.
                    if (currentState.userPaymentInfo == null) {
                        currentState to setOf(
                            PurchaseEffect.UnhandledCase(
                                state = currentState,
                                msg = msg,
                            )
                        )
                    } else {
                        // Skip loyalty program loading if it's inactive or for Renewable subscription
                        val isLoyaltyProgramState =
                            when {
                                // For example, an active program and a one-time item give Loading,
                                // so isActive is true. A Renewable item or an inactive program
                                // give Hidden, so isActive is false. This is the only call that
                                // reaches outside the state and message.
                                isLoyaltyProgramActiveUseCase() &&
                                    msg.purchaseItem !is PurchaseItemDomain.Product.Renewable -> LoyaltyProgramState.Loading

                                else -> LoyaltyProgramState.Hidden
                            }
                        // OrderCreating starts with bonuses not spent and no loyalty data. Its
                        // trace id is set when PurchaseTraceIdGenerated arrives, and the item now
                        // comes from the message.
                        val nextState = PurchaseState.OrderCreating(
                            userPaymentInfo = currentState.userPaymentInfo,
                            purchaseItem = msg.purchaseItem,
                            paymentMethod = currentState.paymentMethod,
                            checkoutLoyalty = CheckoutLoyalty(
                                isActive = isLoyaltyProgramState !is LoyaltyProgramState.Hidden,
                                isSpendBonuses = false,
                                loyaltyProgramData = null,
                                loyaltyProgramState = isLoyaltyProgramState,
                            ),
                            analyticsSource = currentState.analyticsSource,
                            purchaseTraceId = ""
                        )
                        // Creating the trace id comes before creating the order, because
                        // CreateOrder needs that id.
                        nextState to setOf(
                            PurchaseEffect.OrderCreation.CreatePurchaseTraceId
                        )
                    }
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Domain.OrderCreation.PurchaseTraceIdGenerated -> when (currentState) {
                is PurchaseState.OrderCreating -> {
                    // The generated id is stored in the state so every later state can carry it,
                    // and it is also passed to CreateOrder.
                    val nextState = currentState.copy(
                        purchaseTraceId = msg.purchaseTraceId
                    )
                    // CreateOrder gets the trace id, the item and the internal analytics source.
                    nextState to setOf(
                        PurchaseEffect.OrderCreation.CreateOrder(
                            purchaseTraceId = msg.purchaseTraceId,
                            purchaseItem = currentState.purchaseItem,
                            sourceInternal = currentState.analyticsSource.sourceInternal,
                        )
                    )
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Domain.OrderCreation.PurchaseOrderCreated -> when (currentState) {
                // The check is inverted: any state other than OrderCreating is reported, which
                // leaves currentState smart-cast to OrderCreating in the else branch.
                !is PurchaseState.OrderCreating -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )

                else -> {
                    // An order covered entirely by the account balance goes to
                    // BuyFromAccountConfirm, but only for products. The only non-product item here
                    // is a top-up, and a top-up paid from balance is reported as unhandled.
                    if (msg.purchaseOrder.isFullyPaidFromBalance()) {
                        if (currentState.purchaseItem !is PurchaseItemDomain.Product) {
                            currentState to setOf(
                                PurchaseEffect.UnhandledCase(
                                    state = currentState,
                                    msg = msg,
                                )
                            )
                        } else {
                            // The created order from the message replaces the data held by
                            // OrderCreating. There is no top-up sum, and no effect is emitted
                            // until the user confirms with ConfirmPurchaseFromAccount.
                            val nextState =
                                PurchaseState.OrderProcessing.AwaitUserAction.BuyFromAccountConfirm(
                                    userPaymentInfo = currentState.userPaymentInfo,
                                    purchaseTraceId = currentState.purchaseTraceId,
                                    purchaseItem = currentState.purchaseItem,
                                    paymentMethod = currentState.paymentMethod,
                                    checkoutLoyalty = currentState.checkoutLoyalty,
                                    analyticsSource = currentState.analyticsSource,
                                    purchaseOrder = msg.purchaseOrder,
                                    putMoneyIntoAccountAmount = null,
                                )
                            nextState to setOf()
                        }
                    } else {
                        // Otherwise the state stays OrderCreating and the order is fetched again.
                        // The payment frame is built from the order returned by
                        // PurchaseOrderRetrieved, not from this one.
                        val recalculateOrder = PurchaseEffect.OpenPaymentFrame.RequestOrder(
                            orderId = msg.purchaseOrder.id,
                        )
                        currentState to setOf(recalculateOrder)
                    }
                }
            }
            is PurchaseMsg.Domain.OpenPaymentFrame.PurchaseOrderRetrieved -> when (currentState) {
                is PurchaseState.OrderCreating -> {
                    // The state moves on to OpeningPaymentFrame with the order that was fetched
                    // again.
                    val nextState = PurchaseState.OrderProcessing.OpeningPaymentFrame(
                        userPaymentInfo = currentState.userPaymentInfo,
                        purchaseTraceId = currentState.purchaseTraceId,
                        purchaseItem = currentState.purchaseItem,
                        paymentMethod = currentState.paymentMethod,
                        checkoutLoyalty = currentState.checkoutLoyalty,
                        analyticsSource = currentState.analyticsSource,
                        purchaseOrder = msg.purchaseOrder,
                        putMoneyIntoAccountAmount = if (currentState.purchaseItem is PurchaseItemDomain.TopUp) {
                            // For a top-up, the amount starts at the order's default top-up sum,
                            // and TopUpSumChanged can change it later; other items carry null.
                            msg.purchaseOrder.getTopUpDefaultSum()
                        } else {
                            null
                        },
                    )
                    // The next step asks for the user's saved payment methods.
                    nextState to setOf(
                        PurchaseEffect.OpenPaymentFrame.RequestUserPaymentMethods
                    )
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Domain.OpenPaymentFrame.SavedPaymentMethodsRetrieved -> when (currentState) {
                is PurchaseState.OrderProcessing.OpeningPaymentFrame -> {
                    // The methods in the message are not read here. The state only moves to the
                    // details form and keeps the payment method it already had.
                    val nextState = PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill(
                        userPaymentInfo = currentState.userPaymentInfo,
                        purchaseTraceId = currentState.purchaseTraceId,
                        purchaseItem = currentState.purchaseItem,
                        paymentMethod = currentState.paymentMethod,
                        checkoutLoyalty = currentState.checkoutLoyalty,
                        analyticsSource = currentState.analyticsSource,
                        purchaseOrder = currentState.purchaseOrder,
                        putMoneyIntoAccountAmount = currentState.putMoneyIntoAccountAmount,
                        reportMatchingErrorState = matchingErrorStateFor(currentState.purchaseItem)
                    )
                    // The form opens with no effect. Recalculations are triggered by later
                    // messages, such as a payment method change.
                    nextState to setOf()
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Domain.OrderRecalculation.RecalculatedOrderReceived -> when (currentState) {
                is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                    // The recalculated order replaces the current one except for retailOrder, so
                    // customer and pickup-point edits made in this state are kept.
                    val recalculatedPurchaseOrder = msg.purchaseOrder.copy(
                        retailOrder = currentState.purchaseOrder.retailOrder
                    )
                    // A null checkoutLoyalty in the message keeps the current loyalty settings. A
                    // non-null one replaces them completely.
                    val nextState = currentState.copy(
                        checkoutLoyalty = msg.checkoutLoyalty ?: currentState.checkoutLoyalty,
                        purchaseOrder = recalculatedPurchaseOrder,
                    )
                    nextState to setOf()
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Domain.OrderConfirmation.OrderConfirmed -> when (currentState) {
                is PurchaseState.OrderProcessing.Confirmation -> {
                    // This is the default next state. Its fields are copied into AwaitPaymentLinks
                    // when a payment link is needed. The confirmed order from the message replaces
                    // the one Confirmation held.
                    val finishState = PurchaseState.OrderProcessing.Checking(
                        userPaymentInfo = currentState.userPaymentInfo,
                        purchaseItem = currentState.purchaseItem,
                        paymentMethod = currentState.paymentMethod,
                        checkoutLoyalty = currentState.checkoutLoyalty,
                        analyticsSource = currentState.analyticsSource,
                        purchaseOrder = msg.purchaseOrder,
                        putMoneyIntoAccountAmount = currentState.putMoneyIntoAccountAmount,
                        paymentEvent = currentState.paymentEvent,
                        purchaseTraceId = currentState.purchaseTraceId,
                    )
                    // The check runs by order id with awaitFinalStatus set, and checks issuance
                    // for every item except a top-up. The set is built first but emitted only in
                    // the else branch.
                    val checkOrder = setOf<PurchaseEffect>(
                        PurchaseEffect.CheckingOrder.Start(
                            purchaseItem = currentState.purchaseItem,
                            purchaseOrder = msg.purchaseOrder,
                            paymentMethod = currentState.paymentMethod,
                            checkOrderMethod = CheckOrderMethod.ByOrderId(
                                orderId = msg.purchaseOrder.id,
                                awaitFinalStatus = true,
                                checkIssuance = currentState.purchaseItem !is PurchaseItemDomain.TopUp,
                            ),
                            userPaymentInfo = currentState.userPaymentInfo,
                        )
                    )
                    // A payment link is needed only when the pre-confirm order is not fully paid
                    // from balance, a method is set and that method is not a rebill. For example,
                    // a balance-only order, a null method (as after ConfirmPurchaseFromAccount) or
                    // a rebill method goes straight to Checking.
                    if (!currentState.purchaseOrder.isFullyPaidFromBalance() && currentState.paymentMethod != null && !currentState.paymentMethod.isRebill()) {
                        // Waits for the link with the same data as finishState, including the
                        // confirmed order and the payment event.
                        val nextState = PurchaseState.OrderProcessing.AwaitPaymentLinks(
                            userPaymentInfo = finishState.userPaymentInfo,
                            purchaseItem = finishState.purchaseItem,
                            paymentMethod = finishState.paymentMethod,
                            checkoutLoyalty = finishState.checkoutLoyalty,
                            analyticsSource = finishState.analyticsSource,
                            purchaseOrder = finishState.purchaseOrder,
                            putMoneyIntoAccountAmount = finishState.putMoneyIntoAccountAmount,
                            paymentEvent = finishState.paymentEvent,
                            purchaseTraceId = finishState.purchaseTraceId,
                        )
                        // The link request uses the confirmed order. PaymentLinkRetrieved then
                        // moves the state to Purchasing.
                        nextState to setOf(
                            PurchaseEffect.Payment.RequestPaymentLink(
                                purchaseItem = finishState.purchaseItem,
                                purchaseOrder = finishState.purchaseOrder,
                                paymentMethod = finishState.paymentMethod,
                            )
                        )
                    } else {
                        // Otherwise, checking starts right away with the confirmed order.
                        finishState to checkOrder
                    }
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Domain.Payment.PaymentLinkRetrieved -> when (currentState) {
                is PurchaseState.OrderProcessing.AwaitPaymentLinks -> {
                    // With the link received, the state becomes Purchasing with the order from the
                    // message. No effect follows yet, because payment begins on
                    // PaymentScreenOpened.
                    val nextState = PurchaseState.OrderProcessing.Purchasing(
                        isMethodSelectedByUser = true,
                        paymentUriOverride = null,
                        purchaseItem = currentState.purchaseItem,
                        purchaseOrder = msg.purchaseOrder,
                        paymentMethod = currentState.paymentMethod,
                        userPaymentInfo = currentState.userPaymentInfo,
                        checkoutLoyalty = currentState.checkoutLoyalty,
                        analyticsSource = currentState.analyticsSource,
                        putMoneyIntoAccountAmount = currentState.putMoneyIntoAccountAmount,
                        paymentEvent = currentState.paymentEvent,
                        purchaseTraceId = currentState.purchaseTraceId,
                    )
                    val effect = setOf<PurchaseEffect>()
                    nextState to effect
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Domain.Payment.Finished -> when (currentState) {
                is PurchaseState.OrderProcessing.Purchasing -> {
                    // The terminal state reported by the payment decides what happens next.
                    when (val terminalState = msg.terminalState) {
                        is GeneralPaymentState.Terminal.Success.CheckOrder -> {
                            // This success still needs verification: the state moves to Checking
                            // with the result's payment event, and the check uses the method that
                            // the payment result supplies.
                            val nextState = PurchaseState.OrderProcessing.Checking(
                                userPaymentInfo = currentState.userPaymentInfo,
                                purchaseOrder = currentState.purchaseOrder,
                                paymentMethod = currentState.paymentMethod,
                                purchaseItem = currentState.purchaseItem,
                                checkoutLoyalty = currentState.checkoutLoyalty,
                                analyticsSource = currentState.analyticsSource,
                                putMoneyIntoAccountAmount = currentState.putMoneyIntoAccountAmount,
                                paymentEvent = terminalState.paymentEvent,
                                purchaseTraceId = currentState.purchaseTraceId,
                            )
                            val checkOrder = PurchaseEffect.CheckingOrder.Start(
                                purchaseItem = currentState.purchaseItem,
                                purchaseOrder = currentState.purchaseOrder,
                                paymentMethod = currentState.paymentMethod,
                                checkOrderMethod = terminalState.method,
                                userPaymentInfo = currentState.userPaymentInfo,
                            )
                            nextState to setOf(checkOrder)
                        }
                        is GeneralPaymentState.Terminal.Success.Redirect -> {
                            // A redirect keeps the Purchasing state but switches the method to the
                            // third-party SBP system. It stores the target URI as a string in
                            // paymentUriOverride and emits no effect.
                            val nextState = currentState.copy(
                                paymentMethod = PaymentMethodDomain.ThirdParty(
                                    PaymentSystemDomain.SBP
                                ),
                                paymentUriOverride = terminalState.uri.toString()
                            )
                            nextState to setOf()
                        }
                        is GeneralPaymentState.Terminal.Success.Complete -> {
                            // The payment completed without needing a check, so the purchase
                            // finishes directly and the result's event is used in the
                            // notification.
                            val finishState = PurchaseState.Terminal.Completed(
                                purchaseItem = currentState.purchaseItem,
                                purchaseOrder = currentState.purchaseOrder,
                                paymentMethod = currentState.paymentMethod,
                                checkoutLoyalty = currentState.checkoutLoyalty,
                                userPaymentInfo = currentState.userPaymentInfo,
                                analyticsSource = currentState.analyticsSource,
                            )
                            val finishProcess = setOf<PurchaseEffect>(
                                PurchaseEffect.NotifyFinish(
                                    paymentMethod = currentState.paymentMethod,
                                    purchaseItem = currentState.purchaseItem,
                                    purchaseOrder = currentState.purchaseOrder,
                                    userPaymentInfo = currentState.userPaymentInfo,
                                    paymentEvent = terminalState.paymentEvent,
                                )
                            )
                            finishState to finishProcess
                        }
                        is GeneralPaymentState.Terminal.Failure -> {
                            // The failure wraps the result's string resource. The notification
                            // uses the result's event, not findPaymentEvent.
                            val failure = PurchaseFailure.Payment.MakePayment(terminalState.stringRes)
                            val nextState = PurchaseState.Terminal.Failure(
                                failure = failure
                            )
                            val command = PurchaseEffect.NotifyFailure(
                                paymentEvent = terminalState.paymentEvent,
                                failure = failure,
                            )
                            nextState to setOf(command)
                        }
                        is GeneralPaymentState.Terminal.Cancelled -> {
                            // ShowPaymentMethods always sends the user back to the payment choice.
                            // JustCancel does so only when the user picked the method; for
                            // example, JustCancel with isMethodSelectedByUser false ends in
                            // Cancelled below.
                            val needRedirectToPaymentChoice = when (terminalState) {
                                is GeneralPaymentState.Terminal.Cancelled.ShowPaymentMethods -> true
                                is GeneralPaymentState.Terminal.Cancelled.JustCancel -> currentState.isMethodSelectedByUser
                            }
                            when {
                                // This test comes first. For methods whose processing step can be
                                // skipped, a cancel of either kind still goes on to check the
                                // order.
                                currentState.paymentMethod?.needSkippablePaymentProcessingStep() == true -> {
                                    val nextState = PurchaseState.OrderProcessing.Checking(
                                        userPaymentInfo = currentState.userPaymentInfo,
                                        purchaseOrder = currentState.purchaseOrder,
                                        paymentMethod = currentState.paymentMethod,
                                        purchaseItem = currentState.purchaseItem,
                                        checkoutLoyalty = currentState.checkoutLoyalty,
                                        analyticsSource = currentState.analyticsSource,
                                        putMoneyIntoAccountAmount = currentState.putMoneyIntoAccountAmount,
                                        paymentEvent = currentState.paymentEvent,
                                        purchaseTraceId = currentState.purchaseTraceId,
                                    )
                                    // The check runs by order id, using the same awaitFinalStatus
                                    // and issuance rule as after OrderConfirmed.
                                    val checkOrder = PurchaseEffect.CheckingOrder.Start(
                                        purchaseItem = currentState.purchaseItem,
                                        purchaseOrder = currentState.purchaseOrder,
                                        paymentMethod = currentState.paymentMethod,
                                        checkOrderMethod = CheckOrderMethod.ByOrderId(
                                            orderId = currentState.purchaseOrder.id,
                                            awaitFinalStatus = true,
                                            checkIssuance = currentState.purchaseItem !is PurchaseItemDomain.TopUp,
                                        ),
                                        userPaymentInfo = currentState.userPaymentInfo,
                                    )
                                    nextState to setOf(checkOrder)
                                }

                                needRedirectToPaymentChoice -> {
                                    // Goes back to the details form with the same order and
                                    // method. The elvis on paymentMethod returns from invoke with
                                    // UnhandledCase when the method is null, because the form
                                    // needs one.
                                    val nextState =
                                        PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill(
                                            userPaymentInfo = currentState.userPaymentInfo,
                                            purchaseTraceId = currentState.purchaseTraceId,
                                            purchaseItem = currentState.purchaseItem,
                                            paymentMethod = currentState.paymentMethod ?: return currentState to setOf(
                                                PurchaseEffect.UnhandledCase(currentState, msg)
                                            ),
                                            checkoutLoyalty = currentState.checkoutLoyalty,
                                            analyticsSource = currentState.analyticsSource,
                                            purchaseOrder = currentState.purchaseOrder,
                                            putMoneyIntoAccountAmount = currentState.putMoneyIntoAccountAmount,
                                            reportMatchingErrorState = matchingErrorStateFor(currentState.purchaseItem)
                                        )

                                    // An empty set: the form waits for a new ConfirmOrder or a
                                    // method change.
                                    nextState to setOf()
                                }

                                else -> {
                                    // In every other case the process is cancelled, and
                                    // needOpenMyBooks is false.
                                    val nextState = PurchaseState.Terminal.Cancelled(
                                        needOpenMyBooks = false
                                    )
                                    nextState to setOf()
                                }
                            }
                        }
                    }
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
            is PurchaseMsg.Domain.CheckingOrder.Finished -> when (currentState) {
                is PurchaseState.Terminal -> currentState to setOf<PurchaseEffect>()
                is PurchaseState.OrderProcessing.Checking -> when (val itemType = currentState.purchaseItem) {
                    is PurchaseItemDomain.Product.OneTime -> {
                        // Terminal states ignore a late check result and do not report
                        // UnhandledCase. From Checking, a one-time product completes and the
                        // notification uses the event that Checking carries.
                        val finishState = PurchaseState.Terminal.Completed(
                            purchaseItem = itemType,
                            purchaseOrder = currentState.purchaseOrder,
                            paymentMethod = currentState.paymentMethod,
                            checkoutLoyalty = currentState.checkoutLoyalty,
                            userPaymentInfo = currentState.userPaymentInfo,
                            analyticsSource = currentState.analyticsSource,
                        )
                        // NotifyFinish gets the smart-cast item, the order, the method and
                        // Checking's paymentEvent, which may be null.
                        val finishProcess = setOf<PurchaseEffect>(
                            PurchaseEffect.NotifyFinish(
                                paymentMethod = currentState.paymentMethod,
                                purchaseItem = itemType,
                                purchaseOrder = currentState.purchaseOrder,
                                userPaymentInfo = currentState.userPaymentInfo,
                                paymentEvent = currentState.paymentEvent,
                            )
                        )
                        finishState to finishProcess
                    }
                    is PurchaseItemDomain.Product.Renewable -> {
                        // Renewable products complete the same way as one-time products.
                        val finishState = PurchaseState.Terminal.Completed(
                            purchaseItem = currentState.purchaseItem,
                            purchaseOrder = currentState.purchaseOrder,
                            paymentMethod = currentState.paymentMethod,
                            checkoutLoyalty = currentState.checkoutLoyalty,
                            userPaymentInfo = currentState.userPaymentInfo,
                            analyticsSource = currentState.analyticsSource,
                        )
                        val finishProcess = setOf<PurchaseEffect>(
                            PurchaseEffect.NotifyFinish(
                                paymentMethod = currentState.paymentMethod,
                                purchaseItem = currentState.purchaseItem,
                                purchaseOrder = currentState.purchaseOrder,
                                userPaymentInfo = currentState.userPaymentInfo,
                                paymentEvent = currentState.paymentEvent,
                            )
                        )
                        finishState to finishProcess
                    }
                    is PurchaseItemDomain.TopUp -> {
                        // Top-ups complete the same way. The three branches differ only in the
                        // item type they match.
                        val finishState = PurchaseState.Terminal.Completed(
                            purchaseItem = currentState.purchaseItem,
                            purchaseOrder = currentState.purchaseOrder,
                            paymentMethod = currentState.paymentMethod,
                            checkoutLoyalty = currentState.checkoutLoyalty,
                            userPaymentInfo = currentState.userPaymentInfo,
                            analyticsSource = currentState.analyticsSource,
                        )
                        val finishProcess = setOf<PurchaseEffect>(
                            PurchaseEffect.NotifyFinish(
                                paymentMethod = currentState.paymentMethod,
                                purchaseItem = currentState.purchaseItem,
                                purchaseOrder = currentState.purchaseOrder,
                                userPaymentInfo = currentState.userPaymentInfo,
                                paymentEvent = currentState.paymentEvent,
                            )
                        )
                        finishState to finishProcess
                    }
                }
                else -> currentState to setOf(
                    PurchaseEffect.UnhandledCase(
                        state = currentState,
                        msg = msg,
                    )
                )
            }
        }
    }

    /**
     * Helpers with no state of their own, used by invoke to build states and notifications.
     */
    companion object {
        /**
         * Only Checking, Purchasing and Confirmation hold a payment event. Failures in any other
         * unwrapped state are notified with null.
         */
        private fun findPaymentEvent(currentState: PurchaseState): PaymentEvent? = when (currentState) {
            is PurchaseState.OrderProcessing.Checking -> currentState.paymentEvent
            is PurchaseState.OrderProcessing.Purchasing -> currentState.paymentEvent
            is PurchaseState.OrderProcessing.Confirmation -> currentState.paymentEvent
            else -> null
        }

        /**
         * Builds a success PaymentEvent from the state's method and checkout sums. It returns null
         * when the state has no payment method or when CheckoutSum.Factory.from gives null.
         */
        private fun buildSuccessPaymentEvent(currentState: PurchaseState.OrderProcessing): PaymentEvent? {
            val paymentMethod = currentState.paymentMethod
            // The sum is computed only when a method exists. It uses the item, order, user payment
            // info, loyalty settings and the custom top-up amount, so a changed top-up sum gives a
            // different event.
            val checkoutSum = if (paymentMethod != null) {
                CheckoutSum.Factory.from(
                    purchaseItem = currentState.purchaseItem,
                    purchaseOrder = currentState.purchaseOrder,
                    userPaymentInfo = currentState.userPaymentInfo,
                    checkoutLoyalty = currentState.checkoutLoyalty,
                    customTopUpSum = currentState.putMoneyIntoAccountAmount
                )
            } else {
                null
            }
            // The builder needs both values, and either one being null leaves the whole result
            // null.
            val paymentEventBuilder = if (paymentMethod != null && checkoutSum != null) {
                PaymentEventBuilder(
                    checkoutSum = checkoutSum,
                    paymentMethod = paymentMethod.asOrderPaymentMethod(),
                )
            } else {
                null
            }
            // success() turns the builder into the event; a null builder gives a null event.
            val paymentEvent = paymentEventBuilder?.success()
            return paymentEvent
        }

        /**
         * Returns ENABLED only for a PaperBook whose purchaseType is PurchasePaperType.Book. A
         * PaperBook with any other paper type, or any other item, gets HIDDEN.
         * ReportMatchingErrorResultReceived later switches the value between ENABLED and DISABLED.
         */
        private fun matchingErrorStateFor(purchaseItem: PurchaseItemDomain): ReportMatchingErrorState =
            if (purchaseItem is PurchaseItemDomain.Product.OneTime.PaperBook &&
                purchaseItem.purchaseType is PurchasePaperType.Book
            ) {
                ReportMatchingErrorState.ENABLED
            } else {
                ReportMatchingErrorState.HIDDEN
            }
    }
}
