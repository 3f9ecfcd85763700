/*
 * Declares the analytics calls for the checkout purchase flow: order creation, bonuses,
 * confirmation, payment, issuance, and pickup-point and recipient clicks. Callers pass a params
 * object that describes the purchase, and the implementation picks the event name and sends it.
 * The three order-creation calls take OrderCreation params, and most later steps take PurchaseFlow
 * params.
 */
package ru.calvovel.android.checkout.purchaseprocess.analytics

import ru.calvovel.android.paper.domain.model.PaperAnalyticsEvent

interface PurchaseProcessAnalytics {
    /**
     * The error string is passed separately from the params, and PurchaseProcessAnalyticsImpl adds
     * it to them before sending.
     */
    fun orderCreationError(
        eventParams: PurchaseProcessParams.OrderCreation, errorName: String,
    )

    fun orderCreationStart(eventParams: PurchaseProcessParams.OrderCreation)

    /**
     * The order id also travels beside the params rather than inside them.
     */
    fun orderCreationSuccess(
        eventParams: PurchaseProcessParams.OrderCreation, orderId: Int,
    )

    fun paymentFrameOpened(eventParams: PurchaseProcessParams.PurchaseFlow)

    fun paymentMethodChanged(eventParams: PurchaseProcessParams.PurchaseFlow)

    fun bonusesGettingError(
        eventParams: PurchaseProcessParams.PurchaseFlow, errorType: String,
    )

    fun bonusesGettingSuccess(eventParams: PurchaseProcessParams.PurchaseFlow)

    fun orderConfirmationStart(eventParams: PurchaseProcessParams.PurchaseFlow)

    fun orderConfirmationError(
        eventParams: PurchaseProcessParams.PurchaseFlow, errorType: String,
    )

    fun orderConfirmationSuccess(eventParams: PurchaseProcessParams.PurchaseFlow)

    fun orderPaymentWaitingCancellation(eventParams: PurchaseProcessParams.PurchaseFlow)

    fun orderPaymentFormLoadingStart(eventParams: PurchaseProcessParams.PurchaseFlow)

    fun orderPaymentFormLoadingFinish(eventParams: PurchaseProcessParams.PurchaseFlow)

    fun orderPaymentFail(
        eventParams: PurchaseProcessParams.PurchaseFlow, errorType: String,
    )

    fun orderPaymentSuccess(eventParams: PurchaseProcessParams.PurchaseFlow)

    fun orderIssuanceFail(
        eventParams: PurchaseProcessParams.PurchaseFlow, errorType: String,
    )

    fun orderIssuanceSuccess(eventParams: PurchaseProcessParams.PurchaseFlow)

    fun customerInfoAddClicked(eventParams: PurchaseProcessParams.PurchaseFlow)

    fun customerInfoChangeClicked(eventParams: PurchaseProcessParams.PurchaseFlow)

    fun pickupPointAddClicked(eventParams: PurchaseProcessParams.PurchaseFlow)

    fun pickupPointChangeClicked(eventParams: PurchaseProcessParams.PurchaseFlow)

    /**
     * This call does not take PurchaseFlow. It takes a paper-module event that already holds its
     * own parameters.
     */
    fun pickupPointConfirmed(eventParams: PaperAnalyticsEvent.TakeAwayHereClicked)

    /**
     * Takes no params. In PurchaseProcessAnalyticsImpl it starts a feedback campaign instead of
     * tracking an event.
     */
    fun onAbortPaperPurchaseProcess()

    /**
     * Here the caller picks any event name and adds extra key-value pairs on top of the built
     * PurchaseFlow params.
     */
    fun trackEvent(
        eventName: String,
        eventParams: PurchaseProcessParams.PurchaseFlow,
        extraParams: Map<String, Any>,
    )
}
