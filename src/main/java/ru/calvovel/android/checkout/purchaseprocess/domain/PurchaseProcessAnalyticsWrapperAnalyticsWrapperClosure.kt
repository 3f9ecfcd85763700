/*
 * Turns purchase-flow messages and state changes into analytics events while forwarding every
 * PurchaseProcessStateHandler member unchanged to the wrapped handler. Two coroutines, both tied
 * to one job, collect the delegated msgFlow and stateFlow. Each message is handled against the
 * state current when it is collected. States are passed on only when their class changes, so
 * state-entry events fire once per stage. A Terminal state cancels the job and ends both
 * collectors; renewable and BriviTo success reports run in the application scope instead, so that
 * cancellation does not stop them.
 */
package ru.calvovel.android.checkout.purchaseprocess.domain

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.analyticType
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.domain.model.getBulkId
import ru.calvovel.android.checkout.domain.model.getPurchasedProductId
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.purchaseprocess.analytics.PurchaseProcessAnalytics
import ru.calvovel.android.checkout.purchaseprocess.analytics.PurchaseProcessParams
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseFailure
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState.OrderProcessing
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.paper.domain.model.PaperAnalyticsEvent
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.purchases.requestorder.domain.model.backendErrorName
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCurrentBelverexUseCase
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.tea.StateHandlerScope

/**
 * Adds analytics without changing purchase behaviour: all handler members are delegated, and this
 * class only reads msgFlow and stateFlow. The scope is used only in init to start collection and
 * is not kept as a field.
 */
class PurchaseProcessAnalyticsWrapperAnalyticsWrapperClosure(
    private val handler: PurchaseProcessStateHandler,
    private val analytics: AppAnalytics,
    private val purchaseProcessAnalytics: PurchaseProcessAnalytics,
    private val subscriptionAnalytics: SubscriptionAnalytics,
    private val litresSubscriptionAnalytics: LitresSubscriptionAnalytics,
    scope: StateHandlerScope,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val getCurrentBelverexUseCase: GetCurrentBelverexUseCase,
    private val getLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,
) : PurchaseProcessStateHandler by handler {

    /**
     * A child of the scope's Job, so cancelling the scope stops both collectors too, while
     * cancelling this job leaves the scope and its other work running. If the scope context has no
     * Job, this job has no parent.
     */
    val job: CompletableJob = Job(scope.coroutineContext[Job])

    init {
        // Messages and states are collected in separate coroutines, so there is no fixed order
        // between a message being handled and the state change that goes with it.
        scope.launch(job) {
            // The state passed in is whatever stateFlow holds when the message is collected, not a
            // state carried by the message. Each branch below checks that state's type and sends
            // nothing when it does not match.
            msgFlow.collect { msg -> handleMessage(stateFlow.value, msg) }
        }
        scope.launch(job) {
            // Compares only the classes. For example, two OrderDetailsFill values in a row with
            // different payment methods reach handleState once. A move to Confirmation and back to
            // OrderDetailsFill reaches it three times.
            stateFlow.distinctUntilChanged { old, new -> old::class == new::class }
                .collect { state -> handleState(state) }
        }
    }

    /**
     * Maps one message to analytics calls. Most branches are Unit. The ones that report require a
     * specific state type, because their event parameters are read from that state's fields.
     */
    @Suppress("CyclomaticComplexMethod")
    internal fun handleMessage(state: PurchaseState, msg: PurchaseMsg): Unit {
        when (msg) {
        is PurchaseMsg.Failure -> when (val failure = msg.failure) {
            is PurchaseFailure.OrderCreation -> if (state is PurchaseState.OrderCreating) {
                // Creation events use OrderCreation params, built from the trace id, purchase item
                // and source only. The OrderCreating state supplies no order, loyalty or payment
                // method here.
                purchaseProcessAnalytics.orderCreationError(
                    eventParams = PurchaseProcessParams.OrderCreation(
                        purchaseTraceId = state.purchaseTraceId,
                        purchaseItem = state.purchaseItem,
                        history = state.analyticsSource,
                    ),
                    errorName = failure.failure.backendErrorName,
                )
            }

            is PurchaseFailure.OrderRecalculation -> if (state is OrderDetailsFill) {
                // A recalculation failure is reported as a bonuses error, carrying the backend
                // error name of the wrapped failure.
                purchaseProcessAnalytics.bonusesGettingError(
                    eventParams = PurchaseProcessParams.PurchaseFlow(
                        purchaseTraceId = state.purchaseTraceId,
                        purchaseItem = state.purchaseItem,
                        history = state.analyticsSource,
                        checkoutLoyalty = state.checkoutLoyalty,
                        purchaseOrder = state.purchaseOrder,
                        paymentMethod = state.paymentMethod,
                    ),
                    errorType = failure.failure.backendErrorName,
                )
            }

            is PurchaseFailure.OrderConfirmation -> if (state is OrderProcessing.Confirmation) {
                // Reported only while in Confirmation. The same failure arriving in any other
                // state is dropped.
                purchaseProcessAnalytics.orderConfirmationError(
                    eventParams = PurchaseProcessParams.PurchaseFlow(
                        purchaseTraceId = state.purchaseTraceId,
                        purchaseItem = state.purchaseItem,
                        history = state.analyticsSource,
                        checkoutLoyalty = state.checkoutLoyalty,
                        purchaseOrder = state.purchaseOrder,
                        paymentMethod = state.paymentMethod,
                    ),
                    errorType = failure.failure.backendErrorName,
                )
            }

            is PurchaseFailure.Payment.CheckOrder -> if (state is OrderProcessing.Checking) {
                // Splits a failed order check into payment and issuance outcomes. Payment Timeout,
                // or Unpaid with a TIMEOUT code, gives a payment failure with the frontend timeout
                // type. Issuance Timeout, or Unissued with TIMEOUT, gives payment success plus
                // issuance failure with the frontend type. Other Unissued errors give the same
                // pair with the backend name. Any other error is a payment failure with its
                // backend name.
                when (val errorDomain = failure.failure) {
                    is PurchaseErrorDomain.Payment.Timeout -> reportPaymentTimeout(state)

                    is PurchaseErrorDomain.Payment.Unpaid -> if (
                        errorDomain.error == PurchasePaymentErrorDomain.TIMEOUT
                    ) {
                        // An Unpaid error whose code is TIMEOUT gets the fixed frontend timeout
                        // type instead of its backend name. This makes it identical to the
                        // Payment.Timeout case above.
                        reportPaymentTimeout(state)
                    } else {
                        // A non-timeout Unpaid error is logged as a payment failure under the
                        // error's own backend name.
                        purchaseProcessAnalytics.orderPaymentFail(
                            eventParams = PurchaseProcessParams.PurchaseFlow(
                                purchaseTraceId = state.purchaseTraceId,
                                purchaseItem = state.purchaseItem,
                                history = state.analyticsSource,
                                checkoutLoyalty = state.checkoutLoyalty,
                                purchaseOrder = state.purchaseOrder,
                                paymentMethod = state.paymentMethod,
                            ),
                            errorType = errorDomain.backendErrorName,
                        )
                    }

                    is PurchaseErrorDomain.Issuance.Timeout -> reportIssuanceTimeout(state)

                    is PurchaseErrorDomain.Issuance.Unissued -> if (
                        errorDomain.error == PurchasePaymentErrorDomain.TIMEOUT
                    ) {
                        // Unissued with a TIMEOUT code is reported exactly like Issuance.Timeout.
                        reportIssuanceTimeout(state)
                    } else {
                        // For a non-timeout issuance failure, payment is first logged as
                        // successful, then issuance as failed. This pair matches what
                        // reportIssuanceTimeout sends, with a different error type.
                        purchaseProcessAnalytics.orderPaymentSuccess(
                            eventParams = PurchaseProcessParams.PurchaseFlow(
                                purchaseTraceId = state.purchaseTraceId,
                                purchaseItem = state.purchaseItem,
                                history = state.analyticsSource,
                                checkoutLoyalty = state.checkoutLoyalty,
                                purchaseOrder = state.purchaseOrder,
                                paymentMethod = state.paymentMethod,
                            ),
                        )
                        // Uses the backend name of the Unissued error, unlike
                        // reportIssuanceTimeout, which uses a fixed string.
                        purchaseProcessAnalytics.orderIssuanceFail(
                            eventParams = PurchaseProcessParams.PurchaseFlow(
                                purchaseTraceId = state.purchaseTraceId,
                                purchaseItem = state.purchaseItem,
                                history = state.analyticsSource,
                                checkoutLoyalty = state.checkoutLoyalty,
                                purchaseOrder = state.purchaseOrder,
                                paymentMethod = state.paymentMethod,
                            ),
                            errorType = errorDomain.backendErrorName,
                        )
                    }

                    else -> purchaseProcessAnalytics.orderPaymentFail(
                        eventParams = PurchaseProcessParams.PurchaseFlow(
                            purchaseTraceId = state.purchaseTraceId,
                            purchaseItem = state.purchaseItem,
                            history = state.analyticsSource,
                            checkoutLoyalty = state.checkoutLoyalty,
                            purchaseOrder = state.purchaseOrder,
                            paymentMethod = state.paymentMethod,
                        ),
                        errorType = errorDomain.backendErrorName,
                    )
                }
            }

            is PurchaseFailure.CreateCheckoutItem,
            is PurchaseFailure.OpenPaymentFrame.RequestOrderFailure,
            is PurchaseFailure.OpenPaymentFrame.RequestUserRebillsFailure,
            is PurchaseFailure.Payment.AwaitPaymentLink,
            is PurchaseFailure.Payment.MakePayment,
            is PurchaseFailure.Preparation.CreatePurchaseItem,
            is PurchaseFailure.Preparation.RequestUserInfo,
            -> Unit
        }

        is PurchaseMsg.Domain.Preparation -> when (msg) {
            is PurchaseMsg.Domain.Preparation.PurchaseItemCreated -> Unit
            is PurchaseMsg.Domain.Preparation.UserPaymentInfoReceived -> Unit
        }

        is PurchaseMsg.Domain.OpenPaymentFrame -> when (msg) {
            is PurchaseMsg.Domain.OpenPaymentFrame.PurchaseOrderRetrieved -> Unit
            is PurchaseMsg.Domain.OpenPaymentFrame.SavedPaymentMethodsRetrieved -> Unit
        }

        is PurchaseMsg.Domain.OrderConfirmation -> when (msg) {
            is PurchaseMsg.Domain.OrderConfirmation.OrderConfirmed -> if (
                state is OrderProcessing.Confirmation
            ) {
                // Confirmation success is logged only when the confirmed message arrives while
                // still in Confirmation. Its start event is sent from handleState on entering that
                // state.
                purchaseProcessAnalytics.orderConfirmationSuccess(
                    eventParams = PurchaseProcessParams.PurchaseFlow(
                        purchaseTraceId = state.purchaseTraceId,
                        purchaseItem = state.purchaseItem,
                        history = state.analyticsSource,
                        checkoutLoyalty = state.checkoutLoyalty,
                        purchaseOrder = state.purchaseOrder,
                        paymentMethod = state.paymentMethod,
                    ),
                )
            }
        }

        is PurchaseMsg.Domain.OrderCreation -> when (msg) {
            is PurchaseMsg.Domain.OrderCreation.PurchaseOrderCreated -> if (
                state is PurchaseState.OrderCreating
            ) {
                // On order creation, the success event carries the new order's id from the
                // message, since the state does not hold the order yet. Item-specific attempt
                // events follow.
                purchaseProcessAnalytics.orderCreationSuccess(
                    eventParams = PurchaseProcessParams.OrderCreation(
                        purchaseTraceId = state.purchaseTraceId,
                        purchaseItem = state.purchaseItem,
                        history = state.analyticsSource,
                    ),
                    orderId = msg.purchaseOrder.id,
                )
                // Only one-time products get attempt events. Renewable products and top-ups send
                // nothing beyond the creation success.
                when (val purchaseItem = state.purchaseItem) {
                    is PurchaseItemDomain.Product.OneTime -> {
                        // Builds the checkout item from the item and the order just created, so
                        // the ids logged below are the ones the order was made for.
                        when (val item = CheckoutItem.from(purchaseItem, msg.purchaseOrder)) {
                            is CheckoutItem.Product.OneTime.Art -> {
                                // Art and BriviTo both log a payment attempt by their art id with
                                // the same flag value. Paper books log no attempt.
                                analytics.logPaymentAttempt(item.artId, true)
                            }

                            is CheckoutItem.Product.OneTime.PaperBook -> Unit
                            is CheckoutItem.Product.OneTime.Bulk.Podcast -> {
                                // Podcast bulks log the whole list of book ids in one call, while
                                // sequences log a single sequence id.
                                analytics.trackBulkPurchaseAttempt(item.booksIds)
                            }

                            is CheckoutItem.Product.OneTime.Bulk.Sequence -> {
                                analytics.trackSequencePurchaseAttempt(item.sequenceId, true)
                            }

                            is CheckoutItem.Product.OneTime.BriviTo -> {
                                analytics.logPaymentAttempt(item.artId, true)
                            }
                        }
                    }

                    is PurchaseItemDomain.Product.Renewable,
                    is PurchaseItemDomain.TopUp,
                    -> Unit
                }
            }

            is PurchaseMsg.Domain.OrderCreation.PurchaseTraceIdGenerated -> if (
                state is PurchaseState.OrderCreating
            ) {
                // Creation start takes the trace id from the message, not from the state, and
                // needs the state to already be OrderCreating.
                purchaseProcessAnalytics.orderCreationStart(
                    eventParams = PurchaseProcessParams.OrderCreation(
                        purchaseTraceId = msg.purchaseTraceId,
                        purchaseItem = state.purchaseItem,
                        history = state.analyticsSource,
                    ),
                )
            }
        }

        is PurchaseMsg.Domain.OrderRecalculation -> when (msg) {
            is PurchaseMsg.Domain.OrderRecalculation.RecalculatedOrderReceived -> if (
                state is OrderDetailsFill
            ) {
                // Bonus success mixes sources: loyalty and order come from the recalculated values
                // in the message, while trace id, item, source and payment method come from the
                // current state.
                purchaseProcessAnalytics.bonusesGettingSuccess(
                    eventParams = PurchaseProcessParams.PurchaseFlow(
                        purchaseTraceId = state.purchaseTraceId,
                        purchaseItem = state.purchaseItem,
                        history = state.analyticsSource,
                        checkoutLoyalty = msg.checkoutLoyalty,
                        purchaseOrder = msg.purchaseOrder,
                        paymentMethod = state.paymentMethod,
                    ),
                )
            }
        }

        is PurchaseMsg.Domain.Payment -> when (msg) {
            is PurchaseMsg.Domain.Payment.Finished -> if (state is PurchaseState.OrderProcessing) {
                // Of the terminal payment outcomes, only Cancelled leads to an analytics call
                // here. Failure and the Success variants send nothing from this branch.
                when (val terminalState = msg.terminalState) {
                    is GeneralPaymentState.Terminal.Cancelled -> {
                        // The PaperBook case is listed before the general Product case, so paper
                        // books are excluded even though Product would also match. Top-ups and a
                        // null checkout item are skipped. Every other product clears its payment
                        // type by its purchased product id.
                        when (val item = CheckoutItem.from(state.purchaseItem, state.purchaseOrder)) {
                            is CheckoutItem.Product.OneTime.PaperBook,
                            is CheckoutItem.TopUp,
                            null,
                            -> Unit

                            is CheckoutItem.Product -> analytics.onPaymentTypeCleared(item.getPurchasedProductId())
                        }
                    }

                    is GeneralPaymentState.Terminal.Failure,
                    is GeneralPaymentState.Terminal.Success.CheckOrder,
                    is GeneralPaymentState.Terminal.Success.Complete,
                    is GeneralPaymentState.Terminal.Success.Redirect,
                    -> Unit
                }
            }

            is PurchaseMsg.Domain.Payment.PaymentLinkRetrieved -> Unit
        }

        is PurchaseMsg.Domain.CheckingOrder -> when (msg) {
            is PurchaseMsg.Domain.CheckingOrder.Finished -> if (state is OrderProcessing.Checking) {
                // A finished order check counts as both payment and issuance success, logged in
                // that order, with the same parameters.
                purchaseProcessAnalytics.orderPaymentSuccess(
                    eventParams = PurchaseProcessParams.PurchaseFlow(
                        purchaseTraceId = state.purchaseTraceId,
                        purchaseItem = state.purchaseItem,
                        history = state.analyticsSource,
                        checkoutLoyalty = state.checkoutLoyalty,
                        purchaseOrder = state.purchaseOrder,
                        paymentMethod = state.paymentMethod,
                    ),
                )
                purchaseProcessAnalytics.orderIssuanceSuccess(
                    eventParams = PurchaseProcessParams.PurchaseFlow(
                        purchaseTraceId = state.purchaseTraceId,
                        purchaseItem = state.purchaseItem,
                        history = state.analyticsSource,
                        checkoutLoyalty = state.checkoutLoyalty,
                        purchaseOrder = state.purchaseOrder,
                        paymentMethod = state.paymentMethod,
                    ),
                )

                // Subscription-type success needs the first renewable position in the order's
                // calculation. If there is none, nothing extra is sent.
                if (state.purchaseItem is PurchaseItemDomain.Product.Renewable) {
                    // Safe only because of the type check on the line above.
                    val purchaseItem = state.purchaseItem as PurchaseItemDomain.Product.Renewable
                    val purchaseOrder = state.purchaseOrder
                    val analyticsSource = state.analyticsSource
                    // State fields are copied into locals before launching, so the coroutine uses
                    // the values from this state even after stateFlow moves on.
                    val userId = state.userPaymentInfo.userId
                    val renewablePosition = state.purchaseOrder.calculation.positions
                        .filterIsInstance<PurchasePositionDomain.Renewable>()
                        .firstOrNull()

                    // The work is launched in the application scope, not under the job, so the
                    // Terminal state that usually follows does not cancel it.
                    renewablePosition?.let {
                        applicationScopeProvider.getApplicationScope().launch(
                            block = { sendRenewablePurchaseSuccess(
                                purchaseItem,
                                subscriptionAnalytics,
                                purchaseOrder,
                                analyticsSource,
                                userId,
                                getCurrentBelverexUseCase,
                                litresSubscriptionAnalytics,
                                renewablePosition,
                                getLitresSubscriptionUseCase,
                            ) },
                        )
                    }
                }

                // This is a separate check, not an else branch, so both blocks are evaluated for
                // every finished check.
                if (state.purchaseItem is PurchaseItemDomain.Product.OneTime.BriviTo) {

                    val purchaseOrder = state.purchaseOrder
                    val analyticsSource = state.analyticsSource
                    val userId = state.userPaymentInfo.userId
                    // BriviTo also needs a renewable position from the order calculation. When
                    // there is none, no BriviTo success is sent.
                    val renewablePosition = purchaseOrder.calculation.positions
                        .filterIsInstance<PurchasePositionDomain.Renewable>()
                        .firstOrNull()

                    renewablePosition?.let {
                        // Like the renewable case, this uses the application scope so it outlives
                        // the cancellation of the job.
                        applicationScopeProvider.getApplicationScope().launch(
                            block = { sendBriviToPurchaseSuccess(
                                litresSubscriptionAnalytics,
                                renewablePosition,
                                analyticsSource,
                                userId,
                                getLitresSubscriptionUseCase,
                            ) },
                        )
                    }
                }
            }
        }

        is PurchaseMsg.Presentation -> when (msg) {
            is PurchaseMsg.Presentation.ConfirmOrder -> Unit
            is PurchaseMsg.Presentation.ConfirmPickupPoint -> if (
                state is OrderDetailsFill
            ) {
                // Pickup confirmation is tracked only for paper books. Other items reaching this
                // branch send nothing.
                when (val purchaseItem = state.purchaseItem) {
                    is PurchaseItemDomain.Product.OneTime.PaperBook -> {
                        // The paper event is built from the order's id and status, the book's item
                        // id, and the confirmed point's id and delivery time. It also carries the
                        // message's entry source and the state's purchase source.
                        purchaseProcessAnalytics.pickupPointConfirmed(
                            eventParams = PaperAnalyticsEvent.TakeAwayHereClicked(
                                orderId = state.purchaseOrder.id,
                                orderStatus = state.purchaseOrder.status,
                                bookId = purchaseItem.purchaseType.itemId,
                                pvzId = msg.confirmedPickupPoint.id,
                                takeawayHereDate = msg.confirmedPickupPoint.deliveryAt,
                                entrySource = msg.entrySource,
                                purchaseSource = state.analyticsSource,
                            ),
                        )
                    }

                    else -> Unit
                }
            }

            is PurchaseMsg.Presentation.CustomerInfoChanged -> Unit
            is PurchaseMsg.Presentation.LoyaltyProgram -> Unit
            is PurchaseMsg.Presentation.PaymentMethodChanged -> if (state is OrderDetailsFill) {
                // The event carries the payment method from the message, the newly chosen one. All
                // other fields come from the current state.
                purchaseProcessAnalytics.paymentMethodChanged(
                    eventParams = PurchaseProcessParams.PurchaseFlow(
                        purchaseTraceId = state.purchaseTraceId,
                        purchaseItem = state.purchaseItem,
                        history = state.analyticsSource,
                        checkoutLoyalty = state.checkoutLoyalty,
                        purchaseOrder = state.purchaseOrder,
                        paymentMethod = msg.paymentMethod,
                    ),
                )
                // Per-item payment-type tracking: Art and BriviTo key it by art id, Bulk items by
                // their bulk id. Paper books, both renewable kinds, top-ups and a null item send
                // nothing.
                when (val item = CheckoutItem.from(state.purchaseItem, state.purchaseOrder)) {
                    is CheckoutItem.Product.OneTime.Art -> {
                        // The type is set before the choice is logged, in the same order in every
                        // branch below.
                        analytics.setPaymentType(item.artId, msg.paymentMethod.analyticType)
                        analytics.logPaymentChosen(item.artId)
                    }

                    is CheckoutItem.Product.OneTime.Bulk -> {
                        // Both podcast and sequence bulks are handled here through one bulk id.
                        val bulkId = item.getBulkId()
                        analytics.setPaymentType(bulkId, msg.paymentMethod.analyticType)
                        analytics.logPaymentChosen(bulkId)
                    }

                    is CheckoutItem.Product.OneTime.BriviTo -> {
                        analytics.setPaymentType(item.artId, msg.paymentMethod.analyticType)
                        analytics.logPaymentChosen(item.artId)
                    }

                    is CheckoutItem.Product.OneTime.PaperBook,
                    is CheckoutItem.Product.Renewable.LitresBelverex,
                    is CheckoutItem.Product.Renewable.LitresSubscription,
                    is CheckoutItem.TopUp,
                    null,
                    -> Unit
                }
            }

            is PurchaseMsg.Presentation.PaymentScreenOpened -> Unit

            is PurchaseMsg.Presentation.System -> Unit
                is PurchaseMsg.Presentation.System.AbortPurchaseProcess -> {
                    if (
                        msg.isWaitingCancelled &&
                        state is OrderProcessing.Checking
                    ) {
                        purchaseProcessAnalytics.orderPaymentWaitingCancellation(
                            eventParams = PurchaseProcessParams.PurchaseFlow(
                                purchaseTraceId = state.purchaseTraceId,
                                purchaseItem = state.purchaseItem,
                                history = state.analyticsSource,
                                checkoutLoyalty = state.checkoutLoyalty,
                                purchaseOrder = state.purchaseOrder,
                                paymentMethod = state.paymentMethod,
                            ),
                        )
                    }

                    if ((state as? OrderProcessing)?.purchaseItem is PurchaseItemDomain.Product.OneTime.PaperBook) {
                        purchaseProcessAnalytics.onAbortPaperPurchaseProcess()
                    }
                }

                is PurchaseMsg.Presentation.System.InitiatePurchaseProcess -> Unit

                is PurchaseMsg.Presentation.System.OrderChecking -> Unit

                is PurchaseMsg.Presentation.System.TrackAnalyticsEvent -> if (
                    state is OrderDetailsFill
                ) {
                    purchaseProcessAnalytics.trackEvent(
                        eventName = msg.eventName,
                        eventParams = PurchaseProcessParams.PurchaseFlow(
                            purchaseTraceId = state.purchaseTraceId,
                            purchaseItem = state.purchaseItem,
                            history = state.analyticsSource,
                            checkoutLoyalty = state.checkoutLoyalty,
                            purchaseOrder = state.purchaseOrder,
                            paymentMethod = state.paymentMethod,
                        ),
                        extraParams = msg.extraParams.asEventParams(),
                    )
                }

            is PurchaseMsg.Presentation.ReportMatchingErrorClicked -> Unit

            is PurchaseMsg.Presentation.ReportMatchingErrorResultReceived -> Unit

            is PurchaseMsg.Presentation.ConfirmPurchaseFromAccount -> Unit

            is PurchaseMsg.Presentation.CustomerInfoClicked -> if (
                state is OrderDetailsFill
            ) {
                // One parameter set serves both events, and isChange decides which one is sent.
                val analyticsParams = PurchaseProcessParams.PurchaseFlow(
                    purchaseTraceId = state.purchaseTraceId,
                    purchaseItem = state.purchaseItem,
                    history = state.analyticsSource,
                    checkoutLoyalty = state.checkoutLoyalty,
                    purchaseOrder = state.purchaseOrder,
                    paymentMethod = state.paymentMethod,
                )
                // True means existing customer info is being changed. False means it is being
                // added for the first time.
                if (msg.isChange) {
                    purchaseProcessAnalytics.customerInfoChangeClicked(
                        eventParams = analyticsParams,
                    )
                } else {
                    purchaseProcessAnalytics.customerInfoAddClicked(
                        eventParams = analyticsParams,
                    )
                }
            }

            is PurchaseMsg.Presentation.PickupPointClicked -> if (
                state is OrderDetailsFill
            ) {
                // Built the same way as for CustomerInfoClicked. Only the event names differ.
                val analyticsParams = PurchaseProcessParams.PurchaseFlow(
                    purchaseTraceId = state.purchaseTraceId,
                    purchaseItem = state.purchaseItem,
                    history = state.analyticsSource,
                    checkoutLoyalty = state.checkoutLoyalty,
                    purchaseOrder = state.purchaseOrder,
                    paymentMethod = state.paymentMethod,
                )
                // True sends the change event, false sends the add event.
                if (msg.isChange) {
                    purchaseProcessAnalytics.pickupPointChangeClicked(
                        eventParams = analyticsParams,
                    )
                } else {
                    purchaseProcessAnalytics.pickupPointAddClicked(
                        eventParams = analyticsParams,
                    )
                }
            }

            is PurchaseMsg.Presentation.TopUpSumChanged -> Unit
        }
        }
    }

    /**
     * Runs once each time the state's class changes, on entry to a stage. Most stages need no
     * event.
     */
    internal fun handleState(state: PurchaseState) {
        when (state) {
            is OrderDetailsFill -> Unit
            is PurchaseState.NonTerminalFailure -> Unit
            is OrderProcessing.AwaitPaymentLinks -> Unit
            is OrderProcessing.AwaitUserAction.BuyFromAccountConfirm -> {
                // Choosing to pay from the account is logged on entering the confirm state, not on
                // a message.
                val purchaseItem = state.purchaseItem
                val purchaseOrder = state.purchaseOrder
                // Only one-time products yield a checkout item here. Renewable items and top-ups
                // give null and log nothing.
                val checkoutItem = (purchaseItem as? PurchaseItemDomain.Product.OneTime)
                    ?.let {
                        CheckoutItem.from(it, purchaseOrder)
                    }
                if (checkoutItem != null) {
                    val purchasedProductId = checkoutItem.getPurchasedProductId()
                    // The account payment is recorded under the fixed type name "account" and then
                    // logged as the chosen payment, keyed by the purchased product id.
                    analytics.setPaymentType(purchasedProductId, "account")
                    analytics.logPaymentChosen(purchasedProductId)
                }
            }

            is OrderProcessing.Checking -> Unit
            is OrderProcessing.Confirmation -> purchaseProcessAnalytics.orderConfirmationStart(
                eventParams = PurchaseProcessParams.PurchaseFlow(
                    purchaseTraceId = state.purchaseTraceId,
                    purchaseItem = state.purchaseItem,
                    history = state.analyticsSource,
                    checkoutLoyalty = state.checkoutLoyalty,
                    purchaseOrder = state.purchaseOrder,
                    paymentMethod = state.paymentMethod,
                ),
            )

            is OrderProcessing.OpeningPaymentFrame -> purchaseProcessAnalytics.paymentFrameOpened(
                eventParams = PurchaseProcessParams.PurchaseFlow(
                    purchaseTraceId = state.purchaseTraceId,
                    purchaseItem = state.purchaseItem,
                    history = state.analyticsSource,
                    checkoutLoyalty = state.checkoutLoyalty,
                    purchaseOrder = state.purchaseOrder,
                    paymentMethod = state.paymentMethod,
                ),
            )

            is OrderProcessing.Purchasing -> Unit
            is PurchaseState.OrderCreating -> Unit
            is PurchaseState.None -> Unit
            is PurchaseState.Preparing -> Unit
            // The purchase process is over, so stop collecting messages and states.
            is PurchaseState.Terminal -> job.cancel()
        }
    }

    /**
     * Used for issuance timeouts: payment is logged as successful, then issuance as failed with a
     * fixed frontend error type, for the same Checking state.
     */
    fun reportIssuanceTimeout(state: OrderProcessing.Checking) {
        // Comes first because reaching issuance means the payment step is counted as passed.
        purchaseProcessAnalytics.orderPaymentSuccess(
            eventParams = PurchaseProcessParams.PurchaseFlow(
                purchaseTraceId = state.purchaseTraceId,
                purchaseItem = state.purchaseItem,
                history = state.analyticsSource,
                checkoutLoyalty = state.checkoutLoyalty,
                purchaseOrder = state.purchaseOrder,
                paymentMethod = state.paymentMethod,
            ),
        )
        // Uses a fixed error type in place of a backend error name.
        purchaseProcessAnalytics.orderIssuanceFail(
            eventParams = PurchaseProcessParams.PurchaseFlow(
                purchaseTraceId = state.purchaseTraceId,
                purchaseItem = state.purchaseItem,
                history = state.analyticsSource,
                checkoutLoyalty = state.checkoutLoyalty,
                purchaseOrder = state.purchaseOrder,
                paymentMethod = state.paymentMethod,
            ),
            errorType = "FRONTEND_TIMEOUT_ISSUANCE",
        )
    }

    /**
     * Used for payment timeouts: a single payment failure with a fixed frontend error type and no
     * issuance event.
     */
    fun reportPaymentTimeout(state: OrderProcessing.Checking) {
        purchaseProcessAnalytics.orderPaymentFail(
            eventParams = PurchaseProcessParams.PurchaseFlow(
                purchaseTraceId = state.purchaseTraceId,
                purchaseItem = state.purchaseItem,
                history = state.analyticsSource,
                checkoutLoyalty = state.checkoutLoyalty,
                purchaseOrder = state.purchaseOrder,
                paymentMethod = state.paymentMethod,
            ),
            errorType = "FRONTEND_TIMEOUT_PAYMENT",
        )
    }

    /** The event extras are passed on unchanged; the analytics API types them as non-null values. */
    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.asEventParams(): Map<String, Any> = this as Map<String, Any>
}
