/*
 * Sends purchase analytics by watching a wrapped purchase state handler while passing all of its
 * traffic through unchanged. Three coroutines share one child job: one collects every message, one
 * collects state changes that switch the state's class, and one is built from the
 * order-payment-completed publisher. handleMessage reports an event only when the message arrives
 * while the state is of the type that event expects; handleState reports on entering certain
 * states. Reaching a terminal state cancels the shared job, which stops all three collectors.
 * Follow-up reports for renewable and BriviTo purchases run in the application scope instead, so
 * that cancellation does not stop them.
 */
package ru.calvovel.android.checkout.core.domain

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.checkout.core.data.mapper.analyticType
import ru.calvovel.android.checkout.core.domain.model.PurchaseFailure
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.android.checkout.core.domain.order.OrderPaymentCompletedPublisher
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentFailure
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.core.models.purchase.bulkId
import ru.calvovel.android.core.models.purchase.productId
import ru.calvovel.android.network.foundation.utils.UiLangProvider
import ru.calvovel.android.purchases.analytics.PurchaseAnalytics
import ru.calvovel.android.purchases.analytics.PurchaseAnalyticsParams
import ru.calvovel.android.purchases.analytics.PurchaseAppsFlyerAnalyticsEvents
import ru.calvovel.android.purchases.analytics.PurchaseAppsFlyerEventContext
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.purchases.requestorder.domain.model.backendErrorName
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCurrentBelverexUseCase
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.tea.StateHandlerScope

/**
 * Decorator over a PurchaseProcessStateHandler that adds analytics without changing behaviour.
 * Every PurchaseProcessStateHandler member is forwarded to the wrapped handler, so callers see the
 * same flows and the same message handling. Analytics calls happen only in the coroutines started
 * in init.
 */
@Suppress("LongMethod")
class PurchaseProcessAnalyticsWrapperAnalyticsWrapperClosure(
    private val handler: PurchaseProcessStateHandler,
    private val appAnalytics: AppAnalytics,
    private val analyticManager: AnalyticManager,
    private val purchaseAnalytics: PurchaseAnalytics,
    private val subscriptionAnalytics: SubscriptionAnalytics,
    private val litresSubscriptionAnalytics: LitresSubscriptionAnalytics,
    scope: StateHandlerScope,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val getCurrentBelverexUseCase: GetCurrentBelverexUseCase,
    private val getLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,
    orderPaymentCompletedPublisher: OrderPaymentCompletedPublisher,
    private val uiLangProvider: UiLangProvider,
) : PurchaseProcessStateHandler {
    /**
     * Exposes the wrapped handler's flow itself, so the collector in init sees exactly the
     * messages the wrapped handler emits.
     */
    override val msgFlow: SharedFlow<PurchaseMsg>
        get() = handler.msgFlow

    /**
     * Also forwarded, so the collectors and outside observers read one shared state.
     */
    override val stateFlow: StateFlow<PurchaseState>
        get() = handler.stateFlow

    /**
     * Reporting is not done here but in the msgFlow collector. A message is therefore reported
     * only once the wrapped handler emits it.
     */
    override suspend fun handle(msg: PurchaseMsg) = handler.handle(msg)

    /**
     * Child of the StateHandlerScope's job, so cancelling the scope also stops these collectors.
     * Cancelling this job (done in handleState on a terminal state) stops only the analytics
     * coroutines and leaves the scope running.
     */
    val job: CompletableJob = Job(scope.coroutineContext[Job])

    /**
     * Launches the three analytics coroutines at construction, all bound to job. The constructor
     * parameters scope and orderPaymentCompletedPublisher are not kept as properties and are used
     * only here.
     */
    init {
        scope.launch(job) {
            // The collector gets this instance so it can reach the internal handleMessage, which
            // takes the current state as a parameter instead of reading stateFlow.
            msgFlow.collect(MessageCollector(this@PurchaseProcessAnalyticsWrapperAnalyticsWrapperClosure))
        }
        scope.launch(job) {
            // States are compared by class only. For example, a second OrderDetailsFill with other
            // field values is dropped, so handleState fires once each time the flow enters a new
            // kind of state.
            stateFlow
                .distinctUntilChanged { old, new -> old::class == new::class }
                .collect(StateCollector(this@PurchaseProcessAnalyticsWrapperAnalyticsWrapperClosure))
        }
        // Coroutine built from the order-payment-completed publisher and this instance. Because it
        // also runs under job, it ends when a terminal state cancels the job.
        scope.launch(
            job,
            block = PurchaseProcessAnalyticsWrapperAnalyticsWrapperClosure1x3(
                orderPaymentCompletedPublisher,
                this@PurchaseProcessAnalyticsWrapperAnalyticsWrapperClosure
            )
        )
    }

    /**
     * Maps one message, seen together with the current state, to zero or more analytics calls.
     * Nearly every branch first checks the state's type and does nothing on a mismatch, so a
     * message arriving in an unexpected state is silently not reported. The when is exhaustive
     * over PurchaseMsg, so a new message subtype will not compile until it is given a branch here.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    internal fun handleMessage(state: PurchaseState, msg: PurchaseMsg) {
        when (msg) {
            // State machine modifiers

            is PurchaseMsg.Domain.Preparation.UserPaymentInfoReceived -> {
                // Skip
            }

            // Presentation requests
            is PurchaseMsg.Presentation -> {
                when (msg) {
                    is PurchaseMsg.Presentation.System -> {
                        when (msg) {
                            is PurchaseMsg.Presentation.System.InitiatePurchaseProcess,
                            is PurchaseMsg.Presentation.System.OrderChecking.Start,
                            is PurchaseMsg.Presentation.System.OrderChecking.Stop -> {
                                // Skip
                            }

                            is PurchaseMsg.Presentation.System.AbortPurchaseProcess -> {
                                // Reported only if the user cancelled while waiting and the order
                                // is being checked. An abort in any other state sends nothing.
                                if (msg.isWaitingCancelled && state is PurchaseState.OrderProcessing.Checking) {
                                    purchaseAnalytics.orderPaymentWaitingCancellation(
                                        state.toAnalyticsParams()
                                    )
                                }
                            }
                        }
                    }

                    is PurchaseMsg.Presentation.LoyaltyProgram.BonusSpendingToggled,
                    is PurchaseMsg.Presentation.LoyaltyProgram.RetryLoyaltyBonusRequest -> {
                        // Skip
                    }

                    is PurchaseMsg.Presentation.PaymentMethodChanged ->
                        if (state is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill) {
                            // Parameters come from the state, except the payment method, which is
                            // taken from the message. The event therefore carries the newly chosen
                            // method rather than the one the state holds.
                            purchaseAnalytics.paymentMethodChanged(
                                PurchaseAnalyticsParams.PurchaseFlow(
                                    state.purchaseTraceId,
                                    state.purchaseItem,
                                    state.analyticsSource,
                                    state.payByClickState,
                                    state.checkoutLoyalty,
                                    state.purchaseOrder,
                                    msg.paymentMethod
                                )
                            )

                            // Only one-time products also update the legacy payment-type tracking.
                            // Top-ups and renewable items are deliberately ignored.
                            when (val item = state.purchaseItem) {
                                is PurchaseItemDomain.Product.OneTime.Art -> {
                                    sendAnalyticsPaymentTypeChanged(
                                        item.artId,
                                        msg.paymentMethod
                                    )
                                }

                                is PurchaseItemDomain.Product.OneTime.Bulk -> {
                                    // bulkId is an imported extension property, so the id sent
                                    // here comes from that extension, not from a field of the
                                    // item.
                                    sendAnalyticsPaymentTypeChanged(
                                        item.bulkId,
                                        msg.paymentMethod
                                    )
                                }

                                is PurchaseItemDomain.Product.OneTime.BriviTo -> {
                                    sendAnalyticsPaymentTypeChanged(
                                        item.artId,
                                        msg.paymentMethod
                                    )
                                }

                                is PurchaseItemDomain.TopUp,
                                is PurchaseItemDomain.Product.Renewable.Subscription,
                                is PurchaseItemDomain.Product.Renewable.Belverex -> Unit
                            }
                        }

                    is PurchaseMsg.Presentation.PaymentScreenOpened,
                    is PurchaseMsg.Presentation.ConfirmOrder,
                    is PurchaseMsg.Presentation.ConfirmPurchaseFromAccount,
                    is PurchaseMsg.Presentation.TopUpSumChanged -> {
                        // Skip
                    }

                    is PurchaseMsg.Presentation.OneClick -> {
                        // Skip
                    }
                }
            }

            // Failure states
            is PurchaseMsg.Failure -> {
                // Each failure kind is reported only in the state where that step runs. For
                // example, an OrderCreation failure is sent only while the state is OrderCreating.
                when (val failure = msg.failure) {
                    is PurchaseFailure.OrderCreation -> {
                        (state as? PurchaseState.OrderCreating)?.apply {
                            // apply makes the state the receiver, so toAnalyticsParams() here is
                            // the OrderCreating overload.
                            purchaseAnalytics.orderCreationError(
                                eventParams = toAnalyticsParams(),
                                errorName = failure.failure.backendErrorName
                            )
                        }
                    }

                    is PurchaseFailure.OrderRecalculation -> {
                        (state as? PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill)?.apply {
                            // A recalculation failure is reported as an error getting bonuses,
                            // using the backend error name of the wrapped failure.
                            purchaseAnalytics.bonusesGettingError(
                                eventParams = toAnalyticsParams(),
                                errorType = failure.failure.backendErrorName
                            )
                        }
                    }

                    is PurchaseFailure.OrderConfirmation -> {
                        (state as? PurchaseState.OrderProcessing.Confirmation)?.apply {
                            purchaseAnalytics.orderConfirmationError(
                                eventParams = toAnalyticsParams(),
                                errorType = failure.failure.backendErrorName
                            )
                        }
                    }

                    is PurchaseFailure.Payment.CheckOrder -> {
                        (state as? PurchaseState.OrderProcessing.Checking)?.apply {
                            // Timeouts are told apart from real payment or issuance failures. Both
                            // an explicit Timeout and an Unpaid or Unissued whose error is TIMEOUT
                            // go to the same frontend-timeout report.
                            when (val paymentError = failure.failure) {
                                is PurchaseErrorDomain.Payment.Timeout -> {
                                    reportPaymentTimeout(this)
                                }
                                is PurchaseErrorDomain.Payment.Unpaid -> {
                                    // For example, Unpaid with error TIMEOUT goes to
                                    // reportPaymentTimeout with the fixed
                                    // "FRONTEND_TIMEOUT_PAYMENT". Unpaid with any other error
                                    // sends its backend error name through orderPaymentFail.
                                    if(paymentError.error == PurchasePaymentErrorDomain.TIMEOUT) {
                                        reportPaymentTimeout(this)
                                    } else {
                                        purchaseAnalytics.orderPaymentFail(
                                            eventParams = toAnalyticsParams(),
                                            errorType = paymentError.backendErrorName
                                        )
                                    }
                                }

                                is PurchaseErrorDomain.Issuance.Timeout -> {
                                    reportIssuanceTimeout(this)
                                }

                                is PurchaseErrorDomain.Issuance.Unissued -> {
                                    // Same split as the payment case, but on the issuance side:
                                    // TIMEOUT goes to the issuance timeout report, and anything
                                    // else goes to orderIssuanceFail.
                                    if(paymentError.error == PurchasePaymentErrorDomain.TIMEOUT) {
                                        reportIssuanceTimeout(this)
                                    } else {
                                        purchaseAnalytics.orderIssuanceFail(
                                            eventParams = toAnalyticsParams(),
                                            errorType = paymentError.backendErrorName
                                        )
                                    }
                                }

                                else -> {
                                    // Any other PurchaseErrorDomain seen while checking is counted
                                    // as a payment failure under its backend error name.
                                    purchaseAnalytics.orderPaymentFail(
                                        eventParams = toAnalyticsParams(),
                                        errorType = paymentError.backendErrorName
                                    )
                                }
                            }
                        }
                    }

                    is PurchaseFailure.Preparation.RequestUserInfo,
                    is PurchaseFailure.OpenPaymentFrame.CalculatePaymentItemsFailure,
                    is PurchaseFailure.OpenPaymentFrame.RequestOrderFailure,
                    is PurchaseFailure.OpenPaymentFrame.RequestPaymentMethodsFailure,
                    is PurchaseFailure.Payment.AwaitPaymentLink,
                    is PurchaseFailure.Payment.MakePayment -> {
                        // Skip
                    }
                }
            }

            is PurchaseMsg.Domain.OrderCreation.PurchaseOrderCreated -> {
                // Three separate checks of the same condition. Each one adds a condition of its
                // own or chooses by item type, but all do nothing outside OrderCreating.
                if (state is PurchaseState.OrderCreating) {
                    purchaseAnalytics.orderCreationSuccess(
                        eventParams = state.toAnalyticsParams(),
                        orderId = msg.purchaseOrder.id
                    )
                }
                // Top-ups are excluded from the PurchaseAppsFlyerAnalyticsEvents events here, and
                // likewise in the confirmation, issuance and payment-success handlers.
                if (state is PurchaseState.OrderCreating && state.purchaseItem !is PurchaseItemDomain.TopUp) {
                    // The state does not hold the order yet, so the newly created order is taken
                    // from the message.
                    val eventContext = state.toAppsFlyerEventContext(msg.purchaseOrder)
                    val event = PurchaseAppsFlyerAnalyticsEvents.OrderCreationSuccess(eventContext)
                    analyticManager.trackEvent(event.eventName, event.buildParams().asEventParams())
                }

                if (state is PurchaseState.OrderCreating) {
                    when (val item = state.purchaseItem) {
                        is PurchaseItemDomain.Product.OneTime.Art -> {
                            appAnalytics.logPaymentAttempt(
                                id = item.artId,
                                isBook = true
                            )
                        }

                        is PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection -> {
                            // Ids come from the created order's ArtForPurchase positions, not from
                            // the item. An order with no such positions reports an empty list.
                            val bookIds = msg.purchaseOrder.calculation.positions
                                .filterIsInstance<PurchasePositionDomain.ArtForPurchase>()
                                .map { it.artId }
                            appAnalytics.trackBulkPurchaseAttempt(allIds = bookIds)
                        }

                        is PurchaseItemDomain.Product.OneTime.Bulk.Series -> {
                            // Series are tracked by their series id, with isNewCheckout set to
                            // true.
                            appAnalytics.trackSequencePurchaseAttempt(
                                sequenceId = item.seriesId, isNewCheckout = true
                            )
                        }

                        is PurchaseItemDomain.Product.OneTime.BriviTo -> {
                            appAnalytics.logPaymentAttempt(
                                id = item.artId,
                                isBook = true
                            )
                        }

                        is PurchaseItemDomain.Product.Renewable,
                        is PurchaseItemDomain.TopUp -> {
                            // Skipped
                        }
                    }
                }
            }

            is PurchaseMsg.Domain.OrderCreation.PurchaseTraceIdGenerated -> {
                // The trace id is taken from the message. Creation start is the first event that
                // can carry it.
                if (state is PurchaseState.OrderCreating) {
                    purchaseAnalytics.orderCreationStart(
                        PurchaseAnalyticsParams.OrderCreation(
                            msg.purchaseTraceId,
                            state.purchaseItem,
                            state.analyticsSource,
                            state.payByClickState
                        )
                    )
                }
            }

            is PurchaseMsg.Domain.OpenPaymentFrame.PurchaseOrderRetrieved ->
                if (state is PurchaseState.OrderCreating && msg.isConsiderBonuses) {
                    // Sent only when the retrieved order takes bonuses into account. Loyalty and
                    // order come from the message, while the payment method comes from the state.
                    purchaseAnalytics.bonusesGettingSuccess(
                        PurchaseAnalyticsParams.PurchaseFlow(
                            state.purchaseTraceId,
                            state.purchaseItem,
                            state.analyticsSource,
                            state.payByClickState,
                            msg.checkoutLoyalty,
                            msg.purchaseOrder,
                            state.paymentMethod
                        )
                    )
                }

            is PurchaseMsg.Domain.OpenPaymentFrame.PaymentMethodsRetrieved -> {
                // Skip
            }

            is PurchaseMsg.Domain.OrderConfirmation.OrderConfirmed ->
                if (state is PurchaseState.OrderProcessing.Confirmation) {
                    // Sent only when confirmation arrives in the Confirmation state. The non-TopUp
                    // event below depends on the same state check.
                    purchaseAnalytics.orderConfirmationSuccess(state.toAnalyticsParams())

                    if (state.purchaseItem !is PurchaseItemDomain.TopUp) {
                        val eventContext = state.toAppsFlyerEventContext()
                        val event = PurchaseAppsFlyerAnalyticsEvents.OrderConfirmationSuccess(eventContext)
                        analyticManager.trackEvent(event.eventName, event.buildParams().asEventParams())
                    }
                }

            is PurchaseMsg.Domain.Payment.PaymentLinkRetrieved -> {
                // Skip
            }

            is PurchaseMsg.Domain.Payment.Finished -> when (val terminalState = msg.terminalState) {
                is GeneralPaymentState.Terminal.Cancelled -> {
                    (state as? PurchaseState.OrderProcessing)?.let {
                        // A cancelled payment clears the payment type for any product via its
                        // productId extension. Top-ups are skipped.
                        when (val item = it.purchaseItem) {
                            is PurchaseItemDomain.Product -> appAnalytics.onPaymentTypeCleared(
                                id = item.productId
                            )

                            is PurchaseItemDomain.TopUp -> {
                                // Skip
                            }
                        }
                    }
                }

                is GeneralPaymentState.Terminal.Failure ->
                    (state as? PurchaseState.OrderProcessing)?.let {
                        // Google Play specific events are sent only when the state's payment
                        // method is InApp. Failures for other methods are not reported here.
                        if (it.paymentMethod is PaymentMethodDomain.InApp) {
                            when (val reason = terminalState.paymentFailure) {
                                is GooglePlayPaymentFailure.StartBillingError -> {
                                    // isPurchaseBlockedByUser is true only when the cause is a
                                    // BillingErrorResponse with code equal to 1. Any other cause,
                                    // including a null one, gives false.
                                    purchaseAnalytics.inAppPurchaseStartFail(
                                        eventParams = it.toAnalyticsParams(),
                                        isPurchaseBlockedByUser = (reason.cause as? GoogleBillingRepository.StartBillingError.BillingErrorResponse)
                                            ?.takeIf { loadedError -> loadedError.code == 1 } != null,
                                        isAlternativePaymentsAvailability = false
                                    )
                                }

                                // A failure without a paymentFailure sends nothing. Any other
                                // non-null reason is reported as a general in-app failure.
                                null -> Unit

                                else ->
                                    purchaseAnalytics.inAppPurchaseFail(
                                        eventParams = it.toAnalyticsParams()
                                    )
                            }
                        }
                    }

                is GeneralPaymentState.Terminal.Success -> {
                    (state as? PurchaseState.OrderProcessing)?.let {
                        // As with failures, success is reported only for the InApp payment method.
                        if (it.paymentMethod is PaymentMethodDomain.InApp) {
                            purchaseAnalytics.inAppPurchaseSuccess(it.toAnalyticsParams())
                        }
                    }
                }
            }

            is PurchaseMsg.Domain.CheckingOrder.Finished -> {
                // Local name that shadows the constructor's scope parameter. The launches below go
                // into the application scope, not under job, so cancelling job on a terminal state
                // does not stop them.
                val scope = applicationScopeProvider
                if (state is PurchaseState.OrderProcessing.Checking) {
                    // Issuance success is the last step, so the extra success events chosen by
                    // item type follow in this branch.
                    purchaseAnalytics.orderIssuanceSuccess(state.toAnalyticsParams())

                    if (state.purchaseItem !is PurchaseItemDomain.TopUp) {
                        val eventContext = state.toAppsFlyerEventContext()
                        val event = PurchaseAppsFlyerAnalyticsEvents.OrderIssuanceSuccess(eventContext)
                        analyticManager.trackEvent(event.eventName, event.buildParams().asEventParams())
                    }
                    val purchasedItem = state.purchaseItem
                    // Chooses the extra success events by item type. Art and Bulk send the Ppd
                    // events, renewable items send their own event, and BriviTo sends both the Ppd
                    // and the Subscription events.
                    when (purchasedItem) {
                        is PurchaseItemDomain.Product.OneTime.Art,
                        is PurchaseItemDomain.Product.OneTime.Bulk -> {
                            val eventContext = state.toAppsFlyerEventContext()
                            val ppdEvent = PurchaseAppsFlyerAnalyticsEvents.PpdPurchaseSuccess(eventContext)
                            analyticManager.trackEvent(ppdEvent.eventName, ppdEvent.buildParams().asEventParams())
                            // The PpdTr event is added only when the UI language code equals "tr".
                            // For any other code only PpdPurchaseSuccess is sent.
                            val language = uiLangProvider.getUiLangCode()
                            if (language == "tr") {
                                val ppdTrEvent = PurchaseAppsFlyerAnalyticsEvents.PpdTrPurchaseSuccess(eventContext)
                                analyticManager.trackEvent(ppdTrEvent.eventName, ppdTrEvent.buildParams().asEventParams())
                            }
                        }

                        is PurchaseItemDomain.Product.Renewable.Belverex -> {
                            val event = PurchaseAppsFlyerAnalyticsEvents.BelverexPurchaseSuccess(state.toAppsFlyerEventContext())
                            analyticManager.trackEvent(event.eventName, event.buildParams().asEventParams())
                        }

                        is PurchaseItemDomain.Product.Renewable.Subscription -> {
                            val event = PurchaseAppsFlyerAnalyticsEvents.SubscriptionPurchaseSuccess(state.toAppsFlyerEventContext())
                            analyticManager.trackEvent(event.eventName, event.buildParams().asEventParams())
                        }

                        is PurchaseItemDomain.Product.OneTime.BriviTo -> {
                            // BriviTo sends PpdPurchaseSuccess, PpdTrPurchaseSuccess for "tr", and
                            // SubscriptionPurchaseSuccess. Each one gets a freshly built context.
                            val ppdEvent = PurchaseAppsFlyerAnalyticsEvents.PpdPurchaseSuccess(state.toAppsFlyerEventContext())
                            analyticManager.trackEvent(ppdEvent.eventName, ppdEvent.buildParams().asEventParams())
                            val language = uiLangProvider.getUiLangCode()
                            if (language == "tr") {
                                val ppdTrEvent = PurchaseAppsFlyerAnalyticsEvents.PpdTrPurchaseSuccess(state.toAppsFlyerEventContext())
                                analyticManager.trackEvent(ppdTrEvent.eventName, ppdTrEvent.buildParams().asEventParams())
                            }
                            val subscriptionEvent = PurchaseAppsFlyerAnalyticsEvents.SubscriptionPurchaseSuccess(state.toAppsFlyerEventContext())
                            analyticManager.trackEvent(subscriptionEvent.eventName, subscriptionEvent.buildParams().asEventParams())
                        }

                        is PurchaseItemDomain.TopUp -> {
                            // Skip
                        }
                    }

                    // State fields are read into locals before launching, so the coroutine uses
                    // the values as they were when the message arrived.
                    if (purchasedItem is PurchaseItemDomain.Product.Renewable) {
                        val purchaseOrder = state.purchaseOrder
                        val paymentSource = state.analyticsSource
                        val userId = state.userPaymentInfo.userId

                        // Only the first Renewable position of the order is used. If the order has
                        // none, no coroutine is launched and no renewable success is reported.
                        val renewable = purchaseOrder.calculation.positions.filterIsInstance<PurchasePositionDomain.Renewable>().firstOrNull()
                        if (renewable != null) {
                            // SendRenewablePurchaseSuccess receives both use cases, so it can look
                            // up the current subscriptions itself inside this coroutine.
                            scope.applicationScope.launch(
                                block = { SendRenewablePurchaseSuccess(
                                    purchasedItem,
                                    subscriptionAnalytics,
                                    purchaseOrder,
                                    paymentSource,
                                    userId,
                                    getCurrentBelverexUseCase,
                                    litresSubscriptionAnalytics,
                                    renewable,
                                    getLitresSubscriptionUseCase
                                ) }
                            )
                        }
                    }

                    // BriviTo uses the same snapshot-and-launch pattern, with its own closure and
                    // without the Belverex use case or subscriptionAnalytics.
                    if (purchasedItem is PurchaseItemDomain.Product.OneTime.BriviTo) {
                        val purchaseOrder = state.purchaseOrder
                        val paymentSource = state.analyticsSource
                        val userId = state.userPaymentInfo.userId

                        val renewable = purchaseOrder.calculation.positions.filterIsInstance<PurchasePositionDomain.Renewable>().firstOrNull()
                        if (renewable != null) {
                            scope.applicationScope.launch(
                                block = PurchaseProcessAnalyticsWrapperAnalyticsWrapperSendBriviToPurchaseSuccessClosure1x1x1(
                                    litresSubscriptionAnalytics,
                                    renewable,
                                    paymentSource,
                                    userId,
                                    getLitresSubscriptionUseCase
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Called for each state whose class differs from the previous one (see the collector in init),
     * so each event here fires once per entry into the state. The when is exhaustive over
     * PurchaseState.
     */
    internal fun handleState(state: PurchaseState) {
        when (state) {
            is PurchaseState.None,
            is PurchaseState.OneClickPending,
            is PurchaseState.Preparing,
            is PurchaseState.OrderCreating,
            is PurchaseState.OrderProcessing.AwaitPaymentLinks,
            is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                // Skip
            }

            is PurchaseState.NonTerminalFailure ->
                Unit // Nothing to report

            // User events
            is PurchaseState.OrderProcessing.AwaitUserAction.BuyFromAccountConfirm ->
                (state.purchaseItem as? PurchaseItemDomain.Product.OneTime)?.let {
                    // Entering the buy-from-account confirmation is counted as choosing the
                    // "account" payment type, but only for one-time products. Other items send
                    // nothing.
                    appAnalytics.setPaymentType(it.productId, "account")
                    appAnalytics.logPaymentChosen(it.productId)
                }

            is PurchaseState.OrderProcessing.Confirmation ->
                purchaseAnalytics.orderConfirmationStart(state.toAnalyticsParams())

            is PurchaseState.OrderProcessing.OpeningPaymentFrame ->
                purchaseAnalytics.paymentFrameOpened(state.toAnalyticsParams())

            is PurchaseState.OrderProcessing.Purchasing,
            is PurchaseState.OrderProcessing.Checking ->
                Unit // Nothing to report

            // Terminal states
            is PurchaseState.Terminal -> {
                // Stops the message, state and payment-completed collectors launched with job. No
                // further analytics come from this instance, apart from coroutines already
                // launched in the application scope.
                job.cancel()
            }
        }
    }

    /**
     * Reports payment success only when the state passed in is an OrderProcessing state, which is
     * the only kind that has an order and a payment method. Any earlier state sends nothing.
     */
    internal fun onOrderPaymentCompleted(state: PurchaseState) {
        if (state is PurchaseState.OrderProcessing) {
            purchaseAnalytics.orderPaymentSuccess(state.toAnalyticsParams())
            // As elsewhere in this file, top-ups get the purchaseAnalytics event but not the
            // PurchaseAppsFlyerAnalyticsEvents one.
            if (state.purchaseItem !is PurchaseItemDomain.TopUp) {
                val eventContext = state.toAppsFlyerEventContext()
                val event = PurchaseAppsFlyerAnalyticsEvents.OrderPaymentSuccess(eventContext)
                analyticManager.trackEvent(event.eventName, event.buildParams().asEventParams())
            }
        }
    }

    /**
     * Issuance timeouts go through orderIssuanceFail with a fixed error type rather than a backend
     * error name. Both timeout cases in handleMessage share this function.
     */
    fun reportIssuanceTimeout(
        state: PurchaseState.OrderProcessing.Checking
    ) {
        purchaseAnalytics.orderIssuanceFail(
            eventParams = state.toAnalyticsParams(),
            errorType = "FRONTEND_TIMEOUT_ISSUANCE"
        )
    }

    /**
     * Payment counterpart of reportIssuanceTimeout. It is called for both Payment.Timeout and
     * Unpaid with the TIMEOUT error.
     */
    fun reportPaymentTimeout(
        state: PurchaseState.OrderProcessing.Checking
    ) {
        purchaseAnalytics.orderPaymentFail(
            eventParams = state.toAnalyticsParams(),
            errorType = "FRONTEND_TIMEOUT_PAYMENT"
        )
    }

    /**
     * Keeps the legacy app analytics in step with a payment-method change. The type is set before
     * the payment-chosen event is logged for the same product id.
     */
    private fun sendAnalyticsPaymentTypeChanged(
        productId: Long,
        method: PaymentMethodDomain
    ) {
        // analyticType is an imported extension on PaymentMethodDomain that maps the method to the
        // string stored as the payment type.
        val paymentType = method.analyticType
        appAnalytics.setPaymentType(productId, paymentType)
        appAnalytics.logPaymentChosen(productId)
    }

    /**
     * Creation-stage parameters carry no order, loyalty or payment method. Those parts of the
     * event therefore start only once the state reaches OrderProcessing.
     */
    private fun PurchaseState.OrderCreating.toAnalyticsParams() =
        PurchaseAnalyticsParams.OrderCreation(
            purchaseTraceId,
            purchaseItem,
            analyticsSource,
            payByClickState
        )

    /**
     * The creating state has no order yet, so callers pass the newly created order in explicitly.
     */
    private fun PurchaseState.OrderCreating.toAppsFlyerEventContext(purchaseOrder: PurchaseOrderDomain) =
        PurchaseAppsFlyerEventContext(
            purchaseTraceId,
            purchaseItem,
            userPaymentInfo,
            purchaseOrder,
            checkoutLoyalty,
            paymentMethod
        )

    /**
     * Full purchase-flow parameters, used by every OrderProcessing event in this file, including
     * the timeout reports.
     */
    private fun PurchaseState.OrderProcessing.toAnalyticsParams() =
        PurchaseAnalyticsParams.PurchaseFlow(
            purchaseTraceId,
            purchaseItem,
            analyticsSource,
            payByClickState,
            checkoutLoyalty,
            purchaseOrder,
            paymentMethod
        )

    /**
     * Same context as the OrderCreating overload, except that the order is read from the state.
     */
    private fun PurchaseState.OrderProcessing.toAppsFlyerEventContext() =
        PurchaseAppsFlyerEventContext(
            purchaseTraceId,
            purchaseItem,
            userPaymentInfo,
            purchaseOrder,
            checkoutLoyalty,
            paymentMethod
        )

    /** The AppsFlyer params passed on unchanged (null values included) as AnalyticManager's map. */
    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.asEventParams(): Map<String, Any> = this as Map<String, Any>
}
