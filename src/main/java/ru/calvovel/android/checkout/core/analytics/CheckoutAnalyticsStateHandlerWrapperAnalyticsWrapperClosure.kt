/*
 * Wraps a CheckoutStateHandler so that messages and state pass straight through to it, while two
 * coroutines started at construction watch its flows and log analytics. One coroutine hands every
 * message from msgFlow to a StateAnalyticsCollector built with this wrapper. The other hands
 * stateFlow, filtered and deduplicated by state class, to a CheckoutEventCollector. sendAnalytic
 * maps a message, taken with a state, onto calls to AppAnalytics and CheckoutAnalytics, and logs
 * nothing for combinations it does not match. Both coroutines run under one child job, so
 * cancelling that job stops the logging without cancelling the parent scope.
 */
package ru.calvovel.android.checkout.core.analytics

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.analytics.CheckoutAnalytics
import ru.calvovel.android.checkout.core.CheckoutStateHandler
import ru.calvovel.android.checkout.core.models.CheckoutMsg
import ru.calvovel.android.checkout.core.models.CheckoutState
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.getBulkId
import ru.calvovel.android.checkout.domain.model.getPurchasedProductId
import ru.calvovel.android.checkout.getAnalyticType
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.tea.StateHandlerScope

/**
 * handle only delegates to the wrapped handler, so this class adds no processing of its own to
 * messages or state.
 */
class CheckoutAnalyticsStateHandlerWrapperAnalyticsWrapperClosure(
    private val handler: CheckoutStateHandler,
    private val appAnalytics: AppAnalytics,
    private val checkoutAnalytics: CheckoutAnalytics,
    scope: StateHandlerScope
) : CheckoutStateHandler {

    /**
     * A getter that reads handler.msgFlow on every access, so collectors see the wrapped handler's
     * own stream.
     */
    override val msgFlow: SharedFlow<CheckoutMsg> get() = handler.msgFlow

    override val stateFlow: StateFlow<CheckoutState> get() = handler.stateFlow

    /**
     * Child of the scope's Job, or a job with no parent if the scope context has none. Cancelling
     * it ends both collecting coroutines, and cancelling the scope's job cancels it too.
     */
    val job: CompletableJob = Job(scope.coroutineContext[Job])

    init {
        // Passing job as the context makes it the parent of this coroutine instead of the scope's
        // own job.
        scope.launch(job) {
            // Every message is collected here with no filtering.
            msgFlow.collect(StateAnalyticsCollector(this@CheckoutAnalyticsStateHandlerWrapperAnalyticsWrapperClosure))
        }
        scope.launch(job) {
            // The filter runs before deduplication, so an AwaitPaymentTypeChoice with no selected
            // method never reaches the collector. The comparison then checks classes only, so
            // consecutive states of the same class are dropped even when their fields differ. For
            // example, two AwaitPaymentTypeChoice states with different selected methods produce
            // one emission.
            stateFlow.filter { it.isStateReadyToPush() }
                .distinctUntilChanged { old, new -> old::class == new::class }
                .collect(
                    CheckoutEventCollector(
                        checkoutAnalytics,
                        this@CheckoutAnalyticsStateHandlerWrapperAnalyticsWrapperClosure
                    )
                )
        }
    }

    // A payment choice state is only reported once a payment method is selected.
    internal fun CheckoutState.isStateReadyToPush(): Boolean {
        if (this is CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice) {
            return currentSelectedPaymentMethod != null
        }
        // Every state other than AwaitPaymentTypeChoice passes unconditionally.
        return true
    }

    @Suppress("ComplexMethod")
    internal fun sendAnalytic(state: CheckoutState, msg: CheckoutMsg) {
        // Short local aliases: logEvent targets CheckoutAnalytics and logAppEvent targets
        // AppAnalytics.
        val logEvent = checkoutAnalytics
        val logAppEvent = appAnalytics
        when (msg) {
            is CheckoutMsg.CheckoutItemCreated -> {
                // Item creation logs an attempt only for one-time Art, Podcast bulk and Sequence
                // bulk items. Paper books, BriviTo, renewables and top-ups log nothing.
                when (val item = msg.item) {
                    is CheckoutItem.Product.OneTime -> {
                        when (item) {
                            is CheckoutItem.Product.OneTime.Art -> {
                                logAppEvent.logPaymentAttempt(item.artId, true, true)
                            }
                            is CheckoutItem.Product.OneTime.Bulk.Podcast -> {
                                // Podcast bulks report their whole list of book ids rather than a
                                // single id.
                                logAppEvent.trackBulkPurchaseAttempt(item.booksIds)
                            }
                            is CheckoutItem.Product.OneTime.Bulk.Sequence -> {
                                logAppEvent.trackSequencePurchaseAttempt(item.sequenceId, true)
                            }
                            is CheckoutItem.Product.OneTime.PaperBook -> Unit
                            is CheckoutItem.Product.OneTime.BriviTo -> Unit
                        }
                    }
                    is CheckoutItem.Product.Renewable -> {
                    }
                    is CheckoutItem.TopUp -> {
                    }
                }
            }

            is CheckoutMsg.PaymentFinished -> {
                // A finished payment is logged only while the state is Payment, because the
                // method, sum and source are read from that state.
                when (state) {
                    is CheckoutState.Process.Payment -> {
                        when (val checkoutState = msg.terminalState) {
                            is GeneralPaymentState.Terminal.Cancelled -> {
                                // A cancellation clears the payment type for product items, keyed
                                // by the purchased product id. Top-ups are ignored.
                                when (val checkoutItem = state.checkoutSum.checkoutItem) {
                                    is CheckoutItem.Product -> {
                                        logAppEvent.onPaymentTypeCleared(checkoutItem.getPurchasedProductId())
                                    }
                                    is CheckoutItem.TopUp -> {
                                    }
                                }
                            }
                            is GeneralPaymentState.Terminal.Failure -> {
                                // The failure reason is forwarded only when the status is
                                // PaymentStatus.Failure. Any other status sends null.
                                val eventStatus = checkoutState.paymentEvent.paymentStatus
                                logEvent.paymentFailed(
                                    state.paymentMethod,
                                    state.checkoutSum,
                                    state.analyticsSource,
                                    when (eventStatus) {
                                        is PaymentEvent.PaymentStatus.Failure -> eventStatus.reason
                                        else -> null
                                    }
                                )
                            }
                            is GeneralPaymentState.Terminal.Success -> {
                                when (val checkoutSum = state.checkoutSum) {
                                    is CheckoutSum.Product.OneTime -> {
                                        // Bonuses-earned is logged only for one-time sums whose
                                        // amount is non-null and above zero as a Float. For
                                        // example, null or 0 skips the call, and 0.5 logs it.
                                        if( checkoutSum.earnedBonusesAmount != null &&
                                            checkoutSum.earnedBonusesAmount.toFloat() > 0
                                        ) {
                                            logEvent.loyaltyProgramBonusesEarned(
                                                state.paymentMethod,
                                                state.checkoutSum,
                                                state.analyticsSource,
                                            )
                                        }
                                    }
                                    is CheckoutSum.Product.Renewable -> {
                                    }
                                    is CheckoutSum.TopUp -> {
                                    }
                                }
                            }
                        }
                    }
                    is CheckoutState.Process.DefinePaymentWay -> Unit
                    is CheckoutState.Process.BeforePayment -> Unit
                    is CheckoutState.Closed -> Unit
                }
            }

            CheckoutMsg.CheckBeforePurchase.ProductIsFree -> {
                // Logged only while the product is being checked. The same message in any other
                // state is ignored.
                if (state is CheckoutState.Process.BeforePayment.CheckingProduct) {
                    logAppEvent.logFreeBookAttempt(state.checkoutSum.checkoutItem.getPurchasedProductId())
                }
            }

            CheckoutMsg.CheckBeforePurchase.OfferBuyFromAccount -> {
                if (state is CheckoutState.Process.BeforePayment.CheckingProduct) {
                    val productId = state.checkoutSum.checkoutItem.getPurchasedProductId()
                    // The same product id is used to set the "account" payment type first, then to
                    // log the choice.
                    logAppEvent.setPaymentType(productId, "account")
                    logAppEvent.logPaymentChosen(productId, true)
                }
            }

            is CheckoutMsg.DefinePaymentWayMsg.Product.PurchaseSetBonusesReceived -> {
                // currentSelectedPaymentMethod is passed as is and may be null here, since this
                // branch does not check it, unlike the two branches below.
                if (state is CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice) {
                    logEvent.loyaltyProgramBonusesShown(
                        state.currentSelectedPaymentMethod,
                        state.checkoutSum,
                        state.analyticsSource,
                        msg.purchaseSetBonuses.availableAmountBonusesForCurrentSet
                    )
                }
            }

            is CheckoutMsg.PaymentMethodSelectionMsg.LoyaltyProgram.SpendBonusesToggled -> {
                // A toggle is logged only when a payment method is already selected.
                if (state is CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice &&
                    state.currentSelectedPaymentMethod != null
                ) {
                    logEvent.loyaltyProgramSwitcherToggled(
                        state.currentSelectedPaymentMethod,
                        state.checkoutSum,
                        state.analyticsSource,
                    )
                }
            }

            is CheckoutMsg.PaymentMethodSelectionMsg.StartPaymentWithSelectedMethod -> {
                if (state is CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice &&
                    state.currentSelectedPaymentMethod != null
                ) {
                    // The payment type string for both item kinds below comes from getAnalyticType
                    // on this selected method.
                    val paymentMethod = state.currentSelectedPaymentMethod
                    val checkoutItem = state.checkoutSum.checkoutItem
                    when (checkoutItem) {
                        is CheckoutItem.Product.OneTime -> {
                            when (checkoutItem) {
                                is CheckoutItem.Product.OneTime.Art -> {
                                    logAppEvent.setPaymentType(checkoutItem.artId, paymentMethod.getAnalyticType())
                                    logAppEvent.logPaymentChosen(checkoutItem.artId, true)
                                }
                                is CheckoutItem.Product.OneTime.Bulk -> {
                                    // Bulk items use one id from getBulkId for both the payment
                                    // type and the choice event.
                                    checkoutItem.getBulkId().let {
                                        logAppEvent.setPaymentType(it, paymentMethod.getAnalyticType())
                                        logAppEvent.logPaymentChosen(it, true)
                                    }
                                }
                                is CheckoutItem.Product.OneTime.PaperBook -> Unit
                                is CheckoutItem.Product.OneTime.BriviTo -> Unit
                            }
                        }
                        is CheckoutItem.Product.Renewable -> {
                        }
                        is CheckoutItem.TopUp -> {
                        }
                    }
                }
            }

            // This message is matched explicitly and logs nothing.
            CheckoutMsg.DefinePaymentWayMsg.Product.UserConfirmedOfferedPaymentMethod -> Unit
            CheckoutMsg.DefinePaymentWayMsg.Product.UserConfirmPurchaseFromAccount -> {
                // The confirmation is logged only from the AwaitBuyFromAccountConfirm state, keyed
                // by the purchased product id.
                if (state is CheckoutState.Process.DefinePaymentWay.Product.AwaitBuyFromAccountConfirm) {
                    logAppEvent.onPaymentInfoConfirmed(state.checkoutSum.checkoutItem.getPurchasedProductId(), true)
                }
            }
        }
    }

    /**
     * Analytics reacts through the flows, not here, so message handling order is the wrapped
     * handler's own.
     */
    override suspend fun handle(msg: CheckoutMsg) {
        handler.handle(msg)
    }
}
