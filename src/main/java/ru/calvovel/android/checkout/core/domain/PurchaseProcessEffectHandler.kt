/*
 * Turns each purchase effect from the update loop into calls on injected use cases and scenarios,
 * and sends the outcome back as a PurchaseMsg through the dispatch callback. Most branches call
 * one dependency and fold its two-sided result: the first lambda wraps the error in
 * PurchaseMsg.Failure with a matching PurchaseFailure subtype, and the second builds a Domain
 * success message. Some branches dispatch nothing: Stop, NotifyFailure, NotifyFinish,
 * UnhandledCase, and Start when the order wait is stopped or already running. The handler keeps no
 * mutable state of its own; everything it needs comes from constructor dependencies or the
 * effect's fields.
 */
package ru.calvovel.android.checkout.core.domain

import kotlinx.coroutines.flow.firstOrNull

import ru.calvovel.android.checkout.core.domain.model.CheckoutSum
import ru.calvovel.android.checkout.core.domain.model.PurchaseEffect
import ru.calvovel.android.checkout.core.domain.model.PurchaseFailure
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.core.domain.order.OrderPaymentCompletedPublisher
import ru.calvovel.android.checkout.core.domain.scenario.CalculateAvailablePaymentItemsScenario
import ru.calvovel.android.checkout.core.domain.scenario.MakePaymentScenario
import ru.calvovel.android.checkout.core.domain.scenario.RequestUserPaymentInfoScenario
import ru.calvovel.android.checkout.core.domain.scenario.notify.purchase.NotifyPurchaseCompleteScenario
import ru.calvovel.android.checkout.core.domain.usecase.BuildReturnFromPaymentLinksUseCase
import ru.calvovel.android.checkout.core.domain.usecase.CreateOrderUseCase
import ru.calvovel.android.checkout.core.domain.usecase.GeneratePurchaseTraceIdUseCase
import ru.calvovel.android.checkout.core.domain.usecase.GetGoogleBillingStateFlowUseCase
import ru.calvovel.android.checkout.core.domain.usecase.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.core.domain.usecase.notify.topup.NotifyTopUpCompleteUseCase
import ru.calvovel.android.checkout.core.domain.usecase.order.AwaitPaymentUrlCreationUseCase
import ru.calvovel.android.checkout.core.domain.usecase.order.ConfirmOrderUseCase
import ru.calvovel.android.checkout.core.domain.usecase.order.StartAwaitOrderCompleteUseCase
import ru.calvovel.android.checkout.core.domain.usecase.order.StopAwaitOrderCompleteUseCase
import ru.calvovel.android.checkout.core.domain.usecase.usedpayment.SaveLastUsedPaymentMethodUseCase
import ru.calvovel.android.checkout.core.domain.usecase.user.RequestUserRebillsUseCase
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.common.domain.model.LoyaltyProgramState
import ru.calvovel.android.purchases.common.domain.model.loyaltyBonusAmountOrNull
import ru.calvovel.android.purchases.requestorder.domain.model.OrderConfirmationParamsDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.repository.AwaitOrderFailure
import ru.calvovel.android.purchases.requestorder.domain.usecase.RequestOrderUseCase
import ru.calvovel.android.user.loyalty.domain.model.PurchaseSetBonusesDomain
import ru.calvovel.android.user.loyalty.domain.model.PurchaseSetBonusesSetPriceDomain
import ru.calvovel.android.user.loyalty.domain.model.PurchaseSetBonusesSpendBonusesDomain
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase
import ru.calvovel.tea.EffectHandler

/**
 * Each constructor dependency is a single operation used by one or two effect branches; the
 * handler only routes effects to them and maps their results.
 */
class PurchaseProcessEffectHandler(
        private val logger: Logger,
        private val generatePurchaseTraceIdUseCase: GeneratePurchaseTraceIdUseCase,
        private val createOrderUseCase: CreateOrderUseCase,
        private val requestOrderUseCase: RequestOrderUseCase,
        private val confirmOrderUseCase: ConfirmOrderUseCase,
        private val requestUserRebillsUseCase: RequestUserRebillsUseCase,
        private val makePaymentScenario: MakePaymentScenario,
        private val startAwaitOrderCompleteUseCase: StartAwaitOrderCompleteUseCase,
        private val stopAwaitOrderCompleteUseCase: StopAwaitOrderCompleteUseCase,
        private val requestUserPaymentInfoScenario: RequestUserPaymentInfoScenario,
        private val awaitPaymentUrlCreationUseCase: AwaitPaymentUrlCreationUseCase,
        private val saveLastUsedPaymentMethodUseCase: SaveLastUsedPaymentMethodUseCase,
        private val notifyPurchaseCompleteScenario: NotifyPurchaseCompleteScenario,
        private val notifyTopUpCompleteUseCase: NotifyTopUpCompleteUseCase,
        private val notifyUnhandledCaseUseCase: NotifyUnhandledCaseUseCase,
        private val isLoyaltyProgramActiveUseCase: IsLoyaltyProgramActiveUseCase,
        private val buildReturnFromPaymentLinksUseCase: BuildReturnFromPaymentLinksUseCase,
        private val orderPaymentCompletedPublisher: OrderPaymentCompletedPublisher,
        private val getGoogleBillingStateFlowUseCase: GetGoogleBillingStateFlowUseCase,
        private val calculateAvailablePaymentItemsScenario: CalculateAvailablePaymentItemsScenario
) : EffectHandler<PurchaseEffect, PurchaseMsg> {
    // Dispatches at most one message per effect, and it does so only after the awaited work for
    // that effect has finished.
    override suspend fun invoke(
            effect: PurchaseEffect,
            dispatch: suspend (PurchaseMsg) -> Unit
    ) {
        // The when is exhaustive over PurchaseEffect, so adding a new effect subtype forces a new
        // branch here.
        when (effect) {
            is PurchaseEffect.Preparation.RequestUserPaymentInfo -> dispatch(requestUserPaymentInfo())
            is PurchaseEffect.OrderCreation.CreatePurchaseTraceId -> {
                // Trace id generation has no failure path, so its result is wrapped directly with
                // no fold.
                dispatch(
                    PurchaseMsg.Domain.OrderCreation.PurchaseTraceIdGenerated(
                        generatePurchaseTraceIdUseCase()
                    )
                )
            }

            is PurchaseEffect.OrderCreation.CreateOrder -> dispatch(createOrder(effect))
            is PurchaseEffect.OpenPaymentFrame.RequestOrder -> dispatch(requestOrder(effect))
            is PurchaseEffect.OpenPaymentFrame.RequestPaymentMethods -> dispatch(
                requestPaymentMethods(
                    effect
                )
            )

            is PurchaseEffect.OrderConfirmation.ConfirmOrder -> dispatch(confirmOrder(effect))
            is PurchaseEffect.Payment.RequestPaymentLink -> dispatch(requestPaymentLink(effect))
            is PurchaseEffect.Payment.MakePayment -> dispatch(makePayment(effect))
            is PurchaseEffect.CheckingOrder.Start -> startCheckOrder(effect)?.let {
                // startCheckOrder yields null for a stopped or already running wait, and in that
                // case nothing is dispatched.
                dispatch(it)
            }

            is PurchaseEffect.CheckingOrder.Stop -> {
                // Stopping the order wait returns no message, so the update loop gets no
                // confirmation that it stopped.
                stopAwaitOrderCompleteUseCase()
            }

            is PurchaseEffect.NotifyFailure -> effect.paymentEvent?.let { paymentEvent ->
                (
                        if (paymentEvent.paymentStatus is PaymentEvent.PaymentStatus.Success) {
                            // An event recorded as Success is rebuilt from its user, method, type
                            // and steps and marked as failed with the failure's text, so the
                            // support log matches the failed outcome.
                            PaymentEventBuilder(
                                userId = paymentEvent.userId,
                                paymentMethod = paymentEvent.paymentMethod,
                                type = paymentEvent.type,
                                steps = paymentEvent.steps
                            ).failure(effect.failure.toString())
                        } else {
                            // Events with any other status are logged unchanged; a null event on
                            // the effect skips logging entirely.
                            paymentEvent
                        }
                        )?.let { updatedPaymentEvent ->
                    logger.i("checkout", "purchaselogs::${updatedPaymentEvent.infoForSupport()}")
                }
            }

            is PurchaseEffect.NotifyFinish -> notifyFinish(effect)
            is PurchaseEffect.UnhandledCase -> notifyUnhandledCaseUseCase(
                effect.state,
                effect.msg
            )
        }
    }

    // Sends the chosen payment method, bonus amount and top-up amount for the order and maps the
    // result to OrderConfirmed or an OrderConfirmation failure.
    private suspend fun confirmOrder(
            order: PurchaseEffect.OrderConfirmation.ConfirmOrder
    ): PurchaseMsg {
        // Only the order id is sent to the use case; all other order data goes in the params
        // object.
        val orderId = order.purchaseOrder.id
        // Email, save-method and OTP phone fields are not filled on this path and are passed as
        // null.
        val confirmParams = OrderConfirmationParamsDomain(
            paymentMethod = order.paymentMethod,
            loyaltyBonusAmount = order.loyaltyProgram.loyaltyBonusAmountOrNull(),
            receiptEmail = null,
            shouldSavePaymentMethod = null,
            otpPhoneNumber = null,
            returnAfterPaymentLinks = order.paymentMethod?.let {
                // Return links are built only when a payment method is set; without one,
                // returnAfterPaymentLinks stays null.
                buildReturnFromPaymentLinksUseCase(
                    it
                )
            },
            putMoneyIntoAccountAmount = order.putMoneyIntoAccountAmount
        )
        // The first lambda handles the error side of the result and the second the confirmed
        // order.
        return confirmOrderUseCase(orderId, confirmParams).fold(
            {
                PurchaseMsg.Failure(
                    failure = PurchaseFailure.OrderConfirmation(
                        it
                    )
                )
            },
            {
                PurchaseMsg.Domain.OrderConfirmation.OrderConfirmed(
                    it
                )
            }
        )
    }

    // Creates the order from the trace id, item, source and currency carried by the effect, giving
    // PurchaseOrderCreated or an OrderCreation failure.
    private suspend fun createOrder(
            order: PurchaseEffect.OrderCreation.CreateOrder
    ): PurchaseMsg {
        return createOrderUseCase(
            purchaseTraceId = order.purchaseTraceId,
            purchaseItem = order.purchaseItem,
            sourceInternal = order.sourceInternal,
            currency = order.currency
        ).fold(
            {
                PurchaseMsg.Failure(
                    failure = PurchaseFailure.OrderCreation(
                        it
                    )
                )
            },
            {
                PurchaseMsg.Domain.OrderCreation.PurchaseOrderCreated(it)
            }
        )
    }

    // Starts a new payment with the selected method and the current purchasing state.
    private suspend fun makePayment(
            order: PurchaseEffect.Payment.MakePayment
    ): PurchaseMsg {
        // The scenario returns a finish state rather than an either-style result, so success and
        // failure are both wrapped in Payment.Finished below.
        val paymentFinishState =
            makePaymentScenario.invoke(
                MakePaymentScenario.StartPayment.NewPayment(
                    paymentMethod = order.paymentMethod,
                    purchasingState = order.currentState
                )
            )
        // Any error carried inside the finish state is left for the update loop to read; no
        // PurchaseMsg.Failure is produced here.
        return PurchaseMsg.Domain.Payment.Finished(paymentFinishState)
    }

    // Runs after a purchase ends: logs the support event, remembers the payment method, then sends
    // the completion notice that fits the checkout kind.
    private suspend fun notifyFinish(finish: PurchaseEffect.NotifyFinish) {
        // Logging comes first and does not depend on the sum below, so a finish with no sum is
        // still logged.
        finish.paymentEvent?.let {
            logger.i("checkout", "purchaselogs::${it.infoForSupport()}")
        }
        // The last used method is saved only when the effect carries one.
        finish.paymentMethod?.let {
            saveLastUsedPaymentMethodUseCase(it)
        }
        // The sum is built with null as its last argument; a Product sum triggers the purchase
        // notice with an empty map, a TopUp sum triggers the top-up notice.
        when (
            val sum =
                CheckoutSum.Factory.from(
                    finish.purchaseItem,
                    finish.purchaseOrder,
                    finish.userPaymentInfo,
                    null
                )
        ) {
            is CheckoutSum.Product -> notifyPurchaseCompleteScenario(
                sum,
                emptyMap()
            )

            is CheckoutSum.TopUp -> notifyTopUpCompleteUseCase()
            // When no sum can be built from the item, order and user info, no completion notice is
            // sent.
            null -> {}
        }
    }

    // Fetches the order and works out how the loyalty block should look; isConsiderBonuses is
    // forwarded to the request and echoed back in the result message.
    private suspend fun requestOrder(
            order: PurchaseEffect.OpenPaymentFrame.RequestOrder
    ) = requestOrderUseCase(
        orderId = order.orderId,
        isConsiderBonuses = order.isConsiderBonuses
    ).fold(
        {
            // A failed request ends here, and no loyalty state is computed.
            PurchaseMsg.Failure(
                failure = PurchaseFailure.OpenPaymentFrame.RequestOrderFailure(
                    failure = it
                )
            )
        },
        { requestedOrder: PurchaseOrderDomain ->
            val bonuses = requestedOrder.calculation.fundAllocation.bonuses
            // Loyalty data is shown only when the order's fund allocation has a bonuses entry;
            // whether the program is active is queried separately in both branches.
            val loyaltyProgramToShow = if (bonuses != null) {
                // accountWhenSpend becomes the bonuses earned with spending on, accountWhenKeep
                // those earned with spending off; both set prices are given a zero amount.
                CheckoutLoyalty(
                    isActive = isLoyaltyProgramActiveUseCase(),
                    isSpendBonuses = bonuses.isSpendingEnabled,
                    loyaltyProgramData = PurchaseSetBonusesDomain(
                        availableAmountBonusesForCurrentSet = bonuses.availableToSpend,
                        spendBonusesOn = PurchaseSetBonusesSpendBonusesDomain(
                            currentSetPrice = PurchaseSetBonusesSetPriceDomain(
                                amount = 0f,
                                currency = ""
                            ),
                            earnedBonusesAmount = bonuses.accountWhenSpend
                        ),
                        spendBonusesOff = PurchaseSetBonusesSpendBonusesDomain(
                            currentSetPrice = PurchaseSetBonusesSetPriceDomain(
                                amount = 0f,
                                currency = ""
                            ),
                            earnedBonusesAmount = bonuses.accountWhenKeep
                        )
                    ),
                    loyaltyProgramState = LoyaltyProgramState.Shown
                )
            } else {
                // Without bonuses the block is hidden, spending is off, and there is no program
                // data.
                CheckoutLoyalty(
                    isActive = isLoyaltyProgramActiveUseCase(),
                    isSpendBonuses = false,
                    loyaltyProgramData = null,
                    loyaltyProgramState = LoyaltyProgramState.Hidden
                )
            }
            // Carries the fetched order, the loyalty state built above and the request flag to the
            // update loop.
            PurchaseMsg.Domain.OpenPaymentFrame.PurchaseOrderRetrieved(
                requestedOrder,
                loyaltyProgramToShow,
                order.isConsiderBonuses
            )
        }
    )

    // Waits until a payment URL exists for the order id and maps it to PaymentLinkRetrieved or an
    // AwaitPaymentLink failure.
    private suspend fun requestPaymentLink(order: PurchaseEffect.Payment.RequestPaymentLink) =
        awaitPaymentUrlCreationUseCase(
            orderId = order.purchaseOrder.id
        ).fold(
            {
                PurchaseMsg.Failure(
                    failure = PurchaseFailure.Payment.AwaitPaymentLink(
                        it
                    )
                )
            },
            { PurchaseMsg.Domain.Payment.PaymentLinkRetrieved(it) }
        )

    // Works in two stages: the user's rebills must load first, then the available payment items
    // are worked out from the current billing state.
    private suspend fun requestPaymentMethods(
            order: PurchaseEffect.OpenPaymentFrame.RequestPaymentMethods
    ): PurchaseMsg {
        // The rebills value itself is dropped; this fold only records a network failure, mapped to
        // PurchaseErrorDomain, or null on success.
        val failureResult = requestUserRebillsUseCase().fold(
            { PurchaseMsg.Failure(failure = PurchaseFailure.OpenPaymentFrame.RequestPaymentMethodsFailure(PurchaseErrorDomain.fromNetworkFailure(it))) },
            { null }
        )
        // null here means the rebills request succeeded and the calculation may go ahead.
        return if (failureResult == null) {
            // Waits for the first billing state from the flow; if the flow ends without a value,
            // the method returns a calculation failure at once.
            val billingState = getGoogleBillingStateFlowUseCase().firstOrNull()
                ?: return PurchaseMsg.Failure(failure = PurchaseFailure.OpenPaymentFrame.CalculatePaymentItemsFailure)
            // Available items depend on the method already chosen on the effect, the item, the
            // order and the billing state just read.
            val result = calculateAvailablePaymentItemsScenario.invoke(
                currentSelectedPaymentMethod = order.paymentMethod,
                purchaseItem = order.purchaseItem,
                purchaseOrder = order.purchaseOrder,
                billingState = billingState
            )
            // A scenario Error maps to the same CalculatePaymentItemsFailure as a missing billing
            // state, so the two cases look the same downstream.
            when (result) {
                is CalculateAvailablePaymentItemsScenario.Result.Success -> PurchaseMsg.Domain.OpenPaymentFrame.PaymentMethodsRetrieved(
                    result.availablePaymentItems
                )

                is CalculateAvailablePaymentItemsScenario.Result.Error -> PurchaseMsg.Failure(
                    failure = PurchaseFailure.OpenPaymentFrame.CalculatePaymentItemsFailure
                )
            }
        } else {
            // A rebills failure is returned as is, and billing state is never read in that case.
            failureResult
        }
    }

    // Loads the user's payment info and maps it to UserPaymentInfoReceived or a RequestUserInfo
    // failure.
    private suspend fun requestUserPaymentInfo() =
        requestUserPaymentInfoScenario().fold(
            {
                PurchaseMsg.Failure(
                    failure = PurchaseFailure.Preparation.RequestUserInfo(it)
                )
            },
            {
                PurchaseMsg.Domain.Preparation.UserPaymentInfoReceived(
                    it
                )
            }
        )

    // Starts waiting for the order to complete and passes the publisher's emit as the completion
    // callback, so completion is published outside this message flow as well as reported here.
    private suspend fun startCheckOrder(
            start: PurchaseEffect.CheckingOrder.Start
    ): PurchaseMsg? =
        startAwaitOrderCompleteUseCase(
            orderId = start.purchaseOrder.id,
            onPaymentCompleted = orderPaymentCompletedPublisher::emit
        ).fold(
            {
                // Stopped and AlreadyRunning are not treated as errors and give null, so no
                // message is sent; only StartFailed becomes a CheckOrder failure holding its
                // cause.
                when (it) {
                    is AwaitOrderFailure.Stopped,
                    is AwaitOrderFailure.AlreadyRunning -> null

                    is AwaitOrderFailure.StartFailed -> PurchaseMsg.Failure(
                        failure = PurchaseFailure.Payment.CheckOrder(
                            failure = it.cause
                        )
                    )
                }
            },
            {
                // On success, the payment method from the start effect is passed back so the
                // update loop knows which method finished.
                PurchaseMsg.Domain.CheckingOrder.Finished(
                    paymentMethod = start.paymentMethod
                )
            }
        )
}
