/*
 * Carries out each purchase-process effect by calling one use case, scenario, navigation call or
 * logger, and, for most effects, turns the result into one message passed back through dispatch.
 * Calls that return Either are handled the same way: Left becomes PurchaseMsg.Failure wrapping a
 * PurchaseFailure that names the failed step, and Right becomes a Domain message carrying the
 * value. Some effects only cause side effects, such as support logging, saving the last used
 * payment method, completion notifications and screen navigation, and send no message back. The
 * handler keeps no mutable fields; any state it needs arrives inside the effect, such as
 * currentState in MakePayment.
 */
package ru.calvovel.android.checkout.purchaseprocess.domain

import ru.calvovel.android.checkout.core.MakePaymentScenario
import ru.calvovel.android.checkout.core.models.CheckoutLoyalty
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.core.models.loyaltyBonusAmountOrNull
import ru.calvovel.android.checkout.domain.model.LastUsedPayment
import ru.calvovel.android.checkout.domain.model.OrderConfirmationParamsDomain
import ru.calvovel.android.checkout.domain.model.RetailOrderParamsDomain
import ru.calvovel.android.checkout.domain.repository.AwaitOrderFailure
import ru.calvovel.android.checkout.domain.scenario.CreatePurchaseItemScenario
import ru.calvovel.android.checkout.domain.scenario.RequestUserPaymentInfoScenario
import ru.calvovel.android.checkout.domain.scenario.notify.purchase.NotifyPurchaseCompleteScenario
import ru.calvovel.android.checkout.domain.usecases.AwaitPaymentUrlCreationUseCase
import ru.calvovel.android.checkout.domain.usecases.CheckOrderCompleteUseCase
import ru.calvovel.android.checkout.domain.usecases.ConfirmOrderUseCase
import ru.calvovel.android.checkout.domain.usecases.CreateOrderUseCase
import ru.calvovel.android.checkout.domain.usecases.GeneratePurchaseTraceIdUseCase
import ru.calvovel.android.checkout.domain.usecases.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.domain.usecases.RequestOrderUseCase
import ru.calvovel.android.checkout.domain.usecases.RequestUserRebillsUseCase
import ru.calvovel.android.checkout.domain.usecases.StartAwaitOrderCompleteUseCase
import ru.calvovel.android.checkout.domain.usecases.StopAwaitOrderCompleteUseCase
import ru.calvovel.android.checkout.domain.usecases.notify.topup.NotifyTopUpCompleteUseCase
import ru.calvovel.android.checkout.domain.usecases.usedpayment.SaveLastUsedPaymentMethodUseCase
import ru.calvovel.android.checkout.parts.payments.CheckOrderMethod
import ru.calvovel.android.checkout.presentation.purchase.order.LoyaltyProgramState
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseEffect
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseFailure
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.core.models.purchase.CustomerInfoArgs
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.user.loyalty.domain.model.PurchaseSetBonusesDomain
import ru.calvovel.android.user.loyalty.domain.model.PurchaseSetBonusesSetPriceDomain
import ru.calvovel.android.user.loyalty.domain.model.PurchaseSetBonusesSpendBonusesDomain
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase
import ru.calvovel.tea.EffectHandler

/**
 * Every collaborator is injected, so the handler can be built with fakes in tests; dependencies
 * supplies the logger, the navigation and the builder for return-from-payment links.
 */
class PurchaseProcessEffectHandler(
    private val createPurchaseItemScenario: CreatePurchaseItemScenario,
    private val generatePurchaseTraceIdUseCase: GeneratePurchaseTraceIdUseCase,
    private val createOrderUseCase: CreateOrderUseCase,
    private val requestOrderUseCase: RequestOrderUseCase,
    private val confirmOrderUseCase: ConfirmOrderUseCase,
    private val requestUserRebillsUseCase: RequestUserRebillsUseCase,
    private val makePaymentScenario: MakePaymentScenario,
    private val startAwaitOrderCompleteUseCase: StartAwaitOrderCompleteUseCase,
    private val stopAwaitOrderCompleteUseCase: StopAwaitOrderCompleteUseCase,
    private val checkOrderCompleteUseCase: CheckOrderCompleteUseCase,
    private val requestUserPaymentInfoScenario: RequestUserPaymentInfoScenario,
    private val awaitPaymentUrlCreationUseCase: AwaitPaymentUrlCreationUseCase,
    private val saveLastUsedPaymentMethodUseCase: SaveLastUsedPaymentMethodUseCase,
    private val notifyPurchaseCompleteScenario: NotifyPurchaseCompleteScenario,
    private val notifyTopUpCompleteUseCase: NotifyTopUpCompleteUseCase,
    private val notifyUnhandledCaseUseCase: NotifyUnhandledCaseUseCase,
    private val isLoyaltyProgramActiveUseCase: IsLoyaltyProgramActiveUseCase,
    private val dependencies: PurchaseProcessEffectHandlerDependencies,
) : EffectHandler<PurchaseEffect, PurchaseMsg> {

    /**
     * Each effect is handled inline and the coroutine suspends until the use case returns, so a
     * message is dispatched only after its step has finished.
     */
    override suspend operator fun invoke(effect: PurchaseEffect, dispatch: suspend (PurchaseMsg) -> Unit) {
        // The when must stay exhaustive over PurchaseEffect, so each new effect subtype needs a
        // branch here; branches that have no message to return simply do not call dispatch.
        when (effect) {
            is PurchaseEffect.Preparation.CreatePurchaseItem -> {
                dispatch(createPurchaseItem(effect))
            }
            is PurchaseEffect.Preparation.RequestUserPaymentInfo -> {
                dispatch(requestUserPaymentInfo())
            }
            is PurchaseEffect.OrderCreation.CreateOrder -> {
                dispatch(createOrder(effect))
            }
            is PurchaseEffect.OrderCreation.CreatePurchaseTraceId -> {
                // Generating the trace id cannot fail here, so there is no Failure path and the id
                // goes straight into the message.
                dispatch(PurchaseMsg.Domain.OrderCreation.PurchaseTraceIdGenerated(purchaseTraceId = generatePurchaseTraceIdUseCase()))
            }
            is PurchaseEffect.OrderConfirmation.ConfirmOrder -> {
                dispatch(confirmOrder(effect))
            }
            // orderRecalculation
            is PurchaseEffect.OrderRecalculation.RequestRecalculatedOrder -> {
                dispatch(requestRecalculatedOrder(effect))
            }
            // payment
            is PurchaseEffect.Payment.RequestPaymentLink -> {
                dispatch(requestPaymentLink(effect))
            }
            is PurchaseEffect.Payment.MakePayment -> {
                dispatch(makePayment(effect))
            }
            // checkingOrder
            is PurchaseEffect.CheckingOrder.Start -> {
                // startCheckOrder returns null for await failures that can be ignored, and then
                // nothing is dispatched for this effect.
                startCheckOrder(effect)?.let {
                    dispatch(it)
                }
            }
            is PurchaseEffect.CheckingOrder.Stop -> stopAwaitOrderCompleteUseCase()
            is PurchaseEffect.NotifyFailure -> {
                // Without a payment event nothing is logged, even though the effect still carries
                // a failure.
                effect.paymentEvent?.let { originalEvent ->
                    val event = if (originalEvent.paymentStatus is PaymentEvent.PaymentStatus.Success) {
                        // If the recorded event still says Success, a new event is built from its
                        // user, method, type and steps, marked as failed with the failure's text,
                        // so the support log never shows a failed purchase as successful.
                        PaymentEventBuilder(
                            originalEvent.userId,
                            originalEvent.paymentMethod,
                            originalEvent.type,
                            originalEvent.steps,
                        ).failure(effect.failure.toString())
                    } else {
                        // Events that already carry a non-success status are logged as they are.
                        originalEvent
                    }
                    // The builder's failure result may be null, and in that case the log line is
                    // skipped.
                    event?.let {
                        dependencies.logger.i(
                            "checkout",
                            "purchaselogs::${it.infoForSupport()}"
                        )
                    }
                }
            }
            is PurchaseEffect.NotifyFinish -> {
                // Only logs, saves and notifies; the result of this branch goes back to nobody, so
                // the caller learns nothing about it.
                notifyFinish(effect)
            }
            // select payment method
            is PurchaseEffect.OpenPaymentFrame.RequestUserPaymentMethods -> {
                dispatch(requestUserPaymentMethods())
            }
            is PurchaseEffect.OpenPaymentFrame.RequestOrder -> {
                dispatch(requestOrder(effect))
            }
            is PurchaseEffect.UnhandledCase -> notifyUnhandledCaseUseCase(effect.state, effect.msg)
            // customerInfo
            is PurchaseEffect.StartCustomerInfo -> {
                startCustomerInfo(effect)
            }
            // pickupPoint
            is PurchaseEffect.StartPickupPoint -> {
                // Navigation is fire-and-forget here; whatever the pickup-point screen produces
                // has to reach the process by some other path, not through this dispatch.
                dependencies.navigation.startPickupPoint(
                    orderWeight = effect.orderWeight,
                    price = effect.price,
                )
            }
            is PurchaseEffect.StartPaperMatchingError -> {
                dependencies.navigation.startPaperMatchingError(artId = effect.artId, paperBookId = effect.paperBookId)
            }
        }
    }

    //region Preparation
    private suspend fun createPurchaseItem(
        effect: PurchaseEffect.Preparation.CreatePurchaseItem,
    ): PurchaseMsg = when (val result = createPurchaseItemScenario(effect.startCheckoutInfo)) {
        is Either.Left -> PurchaseMsg.Failure(
            failure = PurchaseFailure.Preparation.CreatePurchaseItem(result.value)
        )
        is Either.Right -> PurchaseMsg.Domain.Preparation.PurchaseItemCreated(
            purchaseItem = result.value
        )
    }

    /**
     * Takes no input from the effect; the scenario gets whatever user payment data it needs by
     * itself.
     */
    private suspend fun requestUserPaymentInfo(): PurchaseMsg {
        return when (val result = requestUserPaymentInfoScenario()) {
            is Either.Left -> PurchaseMsg.Failure(
                failure = PurchaseFailure.Preparation.RequestUserInfo(result.value)
            )
            is Either.Right -> PurchaseMsg.Domain.Preparation.UserPaymentInfoReceived(
                userPaymentInfo = result.value
            )
        }
    }
    //endregion

    //region Order Creation
    private suspend fun createOrder(
        effect: PurchaseEffect.OrderCreation.CreateOrder,
    ): PurchaseMsg = when (val result = createOrderUseCase(effect.purchaseTraceId, effect.purchaseItem, effect.sourceInternal)) {
        is Either.Left -> PurchaseMsg.Failure(
            failure = PurchaseFailure.OrderCreation(failure = result.value)
        )
        is Either.Right -> PurchaseMsg.Domain.OrderCreation.PurchaseOrderCreated(result.value)
    }
    //endregion

    //region Order Confirmation
    private suspend fun confirmOrder(
        effect: PurchaseEffect.OrderConfirmation.ConfirmOrder,
    ): PurchaseMsg {
        // The id is read from the created order, so this effect can only follow a successful
        // CreateOrder.
        val orderId = effect.purchaseOrder.id
        // Null when the loyalty program has no bonus amount to apply, and then no bonuses are sent
        // with the confirmation.
        val loyalty = effect.loyaltyProgram.loyaltyBonusAmountOrNull()
        // Return links depend on the chosen payment method, so they are built only when one is set
        // and stay null otherwise.
        val returnFromPaymentLinks = effect
            .paymentMethod
            ?.let { dependencies.buildReturnFromPaymentLinksUseCase(it) }
        // Amount the customer chose to put into the account; passed through unchanged.
        val customerAmount = effect.putMoneyIntoAccountAmount
        // The receipt email and OTP phone are always sent as null and saving the payment method is
        // always requested, whatever the effect holds.
        val params = OrderConfirmationParamsDomain(
            paymentMethod = effect.paymentMethod,
            receiptEmail = null,
            loyaltyBonusAmount = loyalty,
            shouldSavePaymentMethod = true,
            returnAfterPaymentLinks = returnFromPaymentLinks,
            putMoneyIntoAccountAmount = customerAmount,
            retailOrder = effect.purchaseOrder.retailOrder?.let { order ->
                order.pickupPoint?.let { point ->
                    order.address?.let { address ->
                        order.customer?.let { customer ->
                            RetailOrderParamsDomain(
                                retailOrderNumber = order.orderNumber,
                                pickupPointId = point.pointId,
                                pickupPointName = point.pointName,
                                address = address,
                                customerFullName = customer.fullName,
                                customerEmail = customer.email,
                            )
                        }
                    }
                }
            },
            otpPhoneNumber = null,
        )
        // The result of confirmOrderUseCase becomes either an OrderConfirmation failure or an
        // OrderConfirmed message.
        return when (val result = confirmOrderUseCase(orderId, params)) {
            is Either.Left -> PurchaseMsg.Failure(
                failure = PurchaseFailure.OrderConfirmation(result.value)
            )
            is Either.Right -> PurchaseMsg.Domain.OrderConfirmation.OrderConfirmed(result.value)
        }
    }
    //endregion

    //region Order Recalculation
    private suspend fun requestRecalculatedOrder(
        effect: PurchaseEffect.OrderRecalculation.RequestRecalculatedOrder,
    ): PurchaseMsg {
        // isConsiderBonuses comes from the effect, so the same order can be recalculated with or
        // without bonuses being spent.
        return when (val result = requestOrderUseCase(effect.orderId, effect.isConsiderBonuses)) {
            is Either.Left -> PurchaseMsg.Failure(
                failure = PurchaseFailure.OrderRecalculation(result.value)
            )
            is Either.Right -> {
                // The returned order is sent on whole; the loyalty state below is derived only
                // from its bonus allocation.
                val purchaseOrder = result.value
                // The bonuses block drives the loyalty UI: present gives a Shown state with the
                // spend flag from the server, absent gives a Hidden state with spending off and no
                // program data.
                val loyalty = purchaseOrder.calculation.fundAllocation.bonuses?.let {
                    // accountWhenSpend and accountWhenKeep fill the earned amounts for the
                    // spend-on and spend-off choices; both set prices are fixed values here and do
                    // not come from the order.
                    CheckoutLoyalty(
                        isActive = isLoyaltyProgramActiveUseCase(),
                        isSpendBonuses = it.isSpendingEnabled,
                        loyaltyProgramData = PurchaseSetBonusesDomain(
                            availableAmountBonusesForCurrentSet = it.availableToSpend,
                            spendBonusesOn = PurchaseSetBonusesSpendBonusesDomain(
                                currentSetPrice = PurchaseSetBonusesSetPriceDomain(
                                    amount = 0.0f,
                                    currency = ""
                                ),
                                earnedBonusesAmount = it.accountWhenSpend
                            ),
                            spendBonusesOff = PurchaseSetBonusesSpendBonusesDomain(
                                currentSetPrice = PurchaseSetBonusesSetPriceDomain(
                                    amount = 0.0f,
                                    currency = ""
                                ),
                                earnedBonusesAmount = it.accountWhenKeep
                            )
                        ),
                        loyaltyProgramState = LoyaltyProgramState.Shown
                    )
                } ?: CheckoutLoyalty(
                    isActive = isLoyaltyProgramActiveUseCase(),
                    isSpendBonuses = false,
                    loyaltyProgramData = null,
                    loyaltyProgramState = LoyaltyProgramState.Hidden
                )
                // isLoyaltyProgramActiveUseCase is called in both branches, so isActive is read
                // fresh on each recalculation.
                PurchaseMsg.Domain.OrderRecalculation.RecalculatedOrderReceived(
                    purchaseOrder = purchaseOrder,
                    checkoutLoyalty = loyalty
                )
            }
        }
    }
    //endregion

    //region Payment Process
    private suspend fun makePayment(
        effect: PurchaseEffect.Payment.MakePayment,
    ) = CheckoutSum.Factory.from(
        purchaseItem = effect.purchaseItem,
        purchaseOrder = effect.purchaseOrder,
        userPaymentInfo = effect.userPaymentInfo,
        customTopUpSum = effect.currentState.putMoneyIntoAccountAmount,
    )?.let {
        // The terminal state returned by makePaymentScenario is dispatched as-is; if
        // CheckoutSum.Factory.from gives null because no sum can be built from the item, order and
        // payment info, the CreateCheckoutItem failure is sent instead and no payment starts.
        PurchaseMsg.Domain.Payment.Finished(
            terminalState = makePaymentScenario(
                startPayment = MakePaymentScenario.StartPayment.NewPayment(
                    checkoutSum = it,
                    paymentMethod = effect.paymentMethod,
                    purchaseProcessState = effect.currentState,
                )
            ),
        )
    } ?: PurchaseMsg.Failure(PurchaseFailure.CreateCheckoutItem)

    /**
     * Suspends until the backend has created a payment URL for the order, then returns the updated
     * order that carries it.
     */
    private suspend fun requestPaymentLink(
        effect: PurchaseEffect.Payment.RequestPaymentLink,
    ): PurchaseMsg = when (val result = awaitPaymentUrlCreationUseCase(effect.purchaseOrder.id)) {
        is Either.Left -> PurchaseMsg.Failure(
            failure = PurchaseFailure.Payment.AwaitPaymentLink(result.value)
        )
        is Either.Right -> PurchaseMsg.Domain.Payment.PaymentLinkRetrieved(
            purchaseOrder = result.value
        )
    }


    /**
     * Returns null only when a waiting check ends in a failure that can be ignored; every other
     * path yields exactly one message.
     */
    private suspend fun startCheckOrder(
        effect: PurchaseEffect.CheckingOrder.Start,
    ): PurchaseMsg? = when (val checkOrderMethod = effect.checkOrderMethod) {
        is CheckOrderMethod.ByOrderId -> {
            // awaitFinalStatus picks between waiting for the order to reach a final status and a
            // single status check.
            if (checkOrderMethod.awaitFinalStatus) {
                // Stopped means the wait was cancelled, for example by a CheckingOrder.Stop
                // effect, and AlreadyRunning means another wait is active for it, so neither
                // should send a second result into the process.
                when (val result = startAwaitOrderCompleteUseCase(checkOrderMethod.orderId)) {
                    is Either.Left -> {
                        // Only StartFailed is reported, and its cause is unwrapped into the
                        // CheckOrder failure.
                        when (val failure = result.value) {
                            // List of non-critical failure and just ignore
                            is AwaitOrderFailure.Stopped,
                            is AwaitOrderFailure.AlreadyRunning -> null
                            is AwaitOrderFailure.StartFailed -> PurchaseMsg.Failure(
                                failure = PurchaseFailure.Payment.CheckOrder(
                                    failure = failure.cause
                                )
                            )
                        }
                    }
                    is Either.Right -> PurchaseMsg.Domain.CheckingOrder.Finished(
                        paymentMethod = effect.paymentMethod
                    )
                }
            } else {
                // A single check: Left is a request failure, while Right tells whether the order
                // is already complete.
                when (val result = checkOrderCompleteUseCase(checkOrderMethod.orderId)) {
                    is Either.Left -> PurchaseMsg.Failure(
                        failure = PurchaseFailure.Payment.CheckOrder(
                            result.value
                        )
                    )
                    is Either.Right -> if (result.value) {
                        // A complete order finishes checking with the payment method from the
                        // effect.
                        PurchaseMsg.Domain.CheckingOrder.Finished(
                            paymentMethod = effect.paymentMethod
                        )
                    } else {
                        // An incomplete order is sent back to the order-confirmation screen
                        // instead of raising a failure.
                        PurchaseMsg.Presentation.ConfirmOrder
                    }
                }
            }
        }
    }
    //endregion

    //region Purchase Handling
    private suspend fun notifyFinish(
        effect: PurchaseEffect.NotifyFinish,
    ) {
        // The finish event is logged as given; unlike NotifyFailure, no status is rewritten.
        effect.paymentEvent?.let {
            dependencies.logger.i("checkout", "purchaselogs::${it.infoForSupport()}")
        }
        // Card payments are left out, so only non-card methods are stored, and always as
        // WithoutRebills.
        effect.paymentMethod.let {
            when (it) {
                is PaymentMethodDomain.Card -> null
                else -> it
            }
        }?.let {
            // Saving happens before the purchase notifications, so a failure in the notifications
            // below does not stop the method being stored.
            saveLastUsedPaymentMethodUseCase(
                LastUsedPayment.PaymentFinished.WithoutRebills(
                    paymentMethod = it
                )
            )
        }
        // The top-up sum is passed as null because only the kind of purchase matters here, not a
        // custom amount.
        CheckoutSum.Factory.from(
            purchaseItem = effect.purchaseItem,
            purchaseOrder = effect.purchaseOrder,
            userPaymentInfo = effect.userPaymentInfo,
            customTopUpSum = null,
        ).let {
            // A product purchase triggers the purchase-complete notification with an empty
            // basket-id map, and a balance top-up triggers the top-up notification.
            when (it) {
                is CheckoutSum.Product -> {
                    notifyPurchaseCompleteScenario(
                        checkoutSum = it,
                        basketIds = emptyMap()
                    )
                }
                is CheckoutSum.TopUp -> {
                    notifyTopUpCompleteUseCase()
                }
                // If no checkout sum can be built, no completion notification is sent, while the
                // logging and saving above still happen.
                null -> Unit
            }
        }
    }
    //endregion

    //region Purchase Presentation
    private suspend fun requestUserPaymentMethods(
    ): PurchaseMsg = when (val result = requestUserRebillsUseCase()) {
        is Either.Left -> PurchaseMsg.Failure(
            failure = PurchaseFailure.OpenPaymentFrame.RequestUserRebillsFailure(
                failure = PurchaseErrorDomain.fromNetworkFailure(result.value)
            )
        )
        is Either.Right -> PurchaseMsg.Domain.OpenPaymentFrame.SavedPaymentMethodsRetrieved(
            userRebills = result.value,
        )
    }

    /**
     * Bonuses are always ignored here, unlike requestRecalculatedOrder, which takes the flag from
     * its effect.
     */
    private suspend fun requestOrder(
        effect: PurchaseEffect.OpenPaymentFrame.RequestOrder,
    ): PurchaseMsg = when (val result = requestOrderUseCase(effect.orderId, false)) {
        is Either.Left -> PurchaseMsg.Failure(
            failure = PurchaseFailure.OpenPaymentFrame.RequestOrderFailure(
                failure = result.value
            )
        )
        is Either.Right -> PurchaseMsg.Domain.OpenPaymentFrame.PurchaseOrderRetrieved(
            purchaseOrder = result.value,
        )
    }
    //endregion

    //region Customer Info
    private suspend fun startCustomerInfo(
        effect: PurchaseEffect.StartCustomerInfo,
    ) = dependencies.navigation.startCustomerInfo(
        args = effect.customer?.let {
            // A null customer on the effect passes null args, so the customer-info screen opens
            // empty; otherwise name, email and phone are carried over.
            CustomerInfoArgs(
                fullName = it.fullName,
                email = it.email,
                phone = it.phone,
            )
        }
    )
    //endregion
}
