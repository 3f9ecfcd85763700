/*
 * Declares the tracking calls for each stage of a purchase: order creation, bonuses, confirmation,
 * payment and issuance, in-app store purchases, and one-click actions. Most calls take a
 * PurchaseAnalyticsParams.PurchaseFlow snapshot. The creation calls take
 * PurchaseAnalyticsParams.OrderCreation instead. Failure calls add a free-form String error, so
 * their values are not limited to a fixed set. The method names mirror the constants in
 * PurchaseAnalyticsEvents and OneClickAnalyticsEvents.
 */
package ru.calvovel.android.purchases.analytics

interface PurchaseAnalytics {
    /**
     * Order
     */
    fun trackEvent(
        eventName: String,
        eventParams: PurchaseAnalyticsParams.PurchaseFlow,
        extraParams: Map<String, Any?>
    )
    fun paymentMethodChanged(eventParams: PurchaseAnalyticsParams.PurchaseFlow)
    fun paymentFrameOpened(eventParams: PurchaseAnalyticsParams.PurchaseFlow)

    /**
     * OrderCreation
     */
    fun orderCreationError(eventParams: PurchaseAnalyticsParams.OrderCreation, errorName: String)
    /**
     * The creation calls use the OrderCreation params, and orderCreationSuccess is the first call
     * here that receives an Int orderId.
     */
    fun orderCreationStart(eventParams: PurchaseAnalyticsParams.OrderCreation)
    fun orderCreationSuccess(eventParams: PurchaseAnalyticsParams.OrderCreation, orderId: Int)

    /**
     * Bonuses
     */
    fun bonusesGettingError(eventParams: PurchaseAnalyticsParams.PurchaseFlow, errorType: String)
    fun bonusesGettingSuccess(eventParams: PurchaseAnalyticsParams.PurchaseFlow)

    /**
     * OrderConfirmation
     */
    fun orderConfirmationError(eventParams: PurchaseAnalyticsParams.PurchaseFlow, errorType: String)
    fun orderConfirmationStart(eventParams: PurchaseAnalyticsParams.PurchaseFlow)
    fun orderConfirmationSuccess(eventParams: PurchaseAnalyticsParams.PurchaseFlow)

    /**
     * OrderFlow
     */
    fun orderPaymentWaitingCancellation(eventParams: PurchaseAnalyticsParams.PurchaseFlow)
    fun orderPaymentFormLoadingStart(eventParams: PurchaseAnalyticsParams.PurchaseFlow)
    fun orderPaymentFormLoadingFinish(eventParams: PurchaseAnalyticsParams.PurchaseFlow)
    fun orderPaymentFail(eventParams: PurchaseAnalyticsParams.PurchaseFlow, errorType: String)
    fun orderPaymentSuccess(eventParams: PurchaseAnalyticsParams.PurchaseFlow)

    fun orderIssuanceFail(eventParams: PurchaseAnalyticsParams.PurchaseFlow, errorType: String)
    fun orderIssuanceSuccess(eventParams: PurchaseAnalyticsParams.PurchaseFlow)

    /**
     * Takes two separate flags rather than one reason, so a start blocked by the user and the
     * availability of alternative payments are reported independently.
     */
    fun inAppPurchaseStartFail(
        eventParams: PurchaseAnalyticsParams.PurchaseFlow,
        isPurchaseBlockedByUser: Boolean,
        isAlternativePaymentsAvailability: Boolean
    )
    fun inAppPurchaseSuccess(eventParams: PurchaseAnalyticsParams.PurchaseFlow)
    fun inAppPurchaseFail(eventParams: PurchaseAnalyticsParams.PurchaseFlow)

    /**
     * This is the only call here that takes no params object. The order id, a request counter, the
     * offer type and the operation type are passed as bare values.
     */
    fun orderIssuedInBackground(
        orderId: Int,
        requestCounter: Int,
        offerType: String,
        purchaseOperationType: String
    )

    /** One Click **/
    fun oneClickOpened(eventParams: OneClickLoaderAnalyticsParams)
    /**
     * The three one-click calls share one params type, so its build() map offers the same id,
     * source_internal and has_bonuses keys for each of them.
     */
    fun oneClickPayBonusesClick(eventParams: OneClickLoaderAnalyticsParams)
    fun oneClickChangeRebillClick(eventParams: OneClickLoaderAnalyticsParams)
}
