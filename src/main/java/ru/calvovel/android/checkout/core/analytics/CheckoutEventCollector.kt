/*
 * Maps each checkout state to at most one analytics call. The three DefinePaymentWay states report
 * checkout opened, Payment reports payment started, and Cancelled and Finish report the outcome.
 * After that, any Terminal state cancels the wrapper's job.
 */
package ru.calvovel.android.checkout.core.analytics

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.checkout.analytics.CheckoutAnalytics
import ru.calvovel.android.checkout.core.models.CheckoutState

/**
 * Reports checkout lifecycle events and stops the wrapper's job once a terminal state is reached.
 */
class CheckoutEventCollector<T>(
    private val analytics: CheckoutAnalytics,
    private val wrapper: CheckoutAnalyticsStateHandlerWrapperAnalyticsWrapperClosure,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a CheckoutState throws here before anything is reported.
        val state = value as CheckoutState
        // Branches are tested in order and only the first match runs; a state matching none
        // reports nothing but still reaches the Terminal check below.
        when {
            state is CheckoutState.Process.DefinePaymentWay.Product.AwaitBuyFromAccountConfirm ->
                with(
                    state
                ) {
                    // This state has no selected payment method, so null is passed in its place.
                    analytics.checkoutOpened(null, this.checkoutSum, this.analyticsSource)
                }
            state is CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice -> with(state) {
                analytics.checkoutOpened(
                    this.currentSelectedPaymentMethod,
                    this.checkoutSum,
                    this.analyticsSource,
                )
            }
            state is CheckoutState.Process.DefinePaymentWay.Product.OfferPaymentType -> with(state) {
                analytics.checkoutOpened(
                    this.paymentMethod,
                    this.checkoutSum,
                    this.analyticsSource,
                )
            }
            state is CheckoutState.Process.Payment -> with(
                    state
                ) {
                    analytics.paymentStarted(this.paymentMethod, this.checkoutSum, this.analyticsSource)
                }
            state is CheckoutState.Terminal.Cancelled -> with(state) {
                // A Cancelled state with a null checkoutSum sends no event, yet the job is still
                // cancelled below.
                checkoutSum?.let {
                    analytics.checkoutCancelled(
                        paymentMethod,
                        it,
                        analyticsSource,
                    )
                }
            }
            // Finish reports sourcePaymentMethod, not a paymentMethod field like the other
            // branches.
            state is CheckoutState.Terminal.Finish -> with(state) {
                analytics.checkoutSuccess(
                    sourcePaymentMethod,
                    checkoutSum,
                    analyticsSource,
                )
            }
        }

        // This runs after the report, so the final event is sent before the job is cancelled.
        if (state is CheckoutState.Terminal) {
            wrapper.job.cancel()
        }
    }
}
