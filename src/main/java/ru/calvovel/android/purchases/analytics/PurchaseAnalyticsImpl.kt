/*
 * Implements PurchaseAnalytics by turning each call into one AnalyticManager.trackEvent call with
 * a fixed event name. Most methods build a parameter map from a params object (PurchaseFlow,
 * OrderCreation or OneClickLoaderAnalyticsParams), sometimes adding an error type or order id
 * through that object first. The map then goes through the private send helper, which drops null
 * values. The only state is the injected analyticManager, so the methods are independent and can
 * be called in any order.
 */
package ru.calvovel.android.purchases.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager

class PurchaseAnalyticsImpl(
    private val analyticManager: AnalyticManager,
) : PurchaseAnalytics {

    override fun bonusesGettingError(
        eventParams: PurchaseAnalyticsParams.PurchaseFlow,
        errorType: String,
    ) {
        // withErrorType is called before build, so the error type goes in through the params
        // object and not by editing the built map.
        eventParams
            .withErrorType(errorType)
            .build()
            .send("bonuses_getting_error")
    }

    override fun bonusesGettingSuccess(eventParams: PurchaseAnalyticsParams.PurchaseFlow) {
        eventParams.build().send("bonuses_getting_success")
    }

    override fun inAppPurchaseFail(eventParams: PurchaseAnalyticsParams.PurchaseFlow) {
        eventParams.build().send("in_app_purchase_fail")
    }

    /**
     * The two flags are merged after build with Map plus, so on a key clash the right-hand value
     * wins and they override any same-named keys from the params object. Null stripping happens
     * afterwards in send.
     */
    override fun inAppPurchaseStartFail(
        eventParams: PurchaseAnalyticsParams.PurchaseFlow,
        isPurchaseBlockedByUser: Boolean,
        isAlternativePaymentsAvailability: Boolean,
    ) {
        (eventParams.build() + (mapOf(
            "is_purchase_blocked_by_error" to isPurchaseBlockedByUser,
            "alternative_payments_availability_server" to isAlternativePaymentsAvailability,
        ))).send("in_app_purchase_start_fail")
    }

    override fun inAppPurchaseSuccess(eventParams: PurchaseAnalyticsParams.PurchaseFlow) {
        eventParams.build().send("in_app_purchase_success")
    }

    override fun oneClickChangeRebillClick(eventParams: OneClickLoaderAnalyticsParams) {
        eventParams.build().send("one_click_change_rebill")
    }

    override fun oneClickOpened(eventParams: OneClickLoaderAnalyticsParams) {
        eventParams.build().send("one_click_opened")
    }

    override fun oneClickPayBonusesClick(eventParams: OneClickLoaderAnalyticsParams) {
        eventParams.build().send("one_click_pay_bonuses")
    }

    override fun orderConfirmationError(
        eventParams: PurchaseAnalyticsParams.PurchaseFlow,
        errorType: String,
    ) {
        eventParams
            .withErrorType(errorType)
            .build()
            .send("order_confirmation_error")
    }

    override fun orderConfirmationStart(eventParams: PurchaseAnalyticsParams.PurchaseFlow) {
        eventParams.build().send("order_confirmation_start")
    }

    override fun orderConfirmationSuccess(eventParams: PurchaseAnalyticsParams.PurchaseFlow) {
        eventParams.build().send("order_confirmation_success")
    }

    override fun orderCreationError(
        eventParams: PurchaseAnalyticsParams.OrderCreation,
        errorName: String,
    ) {
        eventParams
            .withErrorType(errorName)
            .build()
            .send("order_creation_error")
    }

    override fun orderCreationStart(eventParams: PurchaseAnalyticsParams.OrderCreation) {
        eventParams.build().send("order_creation_start")
    }

    /**
     * The order id is only known once creation succeeds, so it is attached here through
     * withOrderId before building.
     */
    override fun orderCreationSuccess(eventParams: PurchaseAnalyticsParams.OrderCreation, orderId: Int) {
        eventParams
            .withOrderId(orderId)
            .build()
            .send("order_creation_success")
    }

    override fun orderIssuanceFail(
        eventParams: PurchaseAnalyticsParams.PurchaseFlow,
        errorType: String,
    ) {
        eventParams
            .withErrorType(errorType)
            .build()
            .send("order_issuance_fail")
    }

    override fun orderIssuanceSuccess(eventParams: PurchaseAnalyticsParams.PurchaseFlow) {
        eventParams.build().send("order_issuance_success")
    }

    override fun orderIssuedInBackground(
        orderId: Int,
        requestCounter: Int,
        offerType: String,
        purchaseOperationType: String,
    ) {
        // This is the one event not built from a params object. The map comes straight from four
        // non-null arguments, so send drops nothing.
        mapOf(
            "order_id" to orderId,
            "request_counter" to requestCounter,
            "offer_type" to offerType,
            "purchase_operation_type" to purchaseOperationType,
        ).send("order_issued_in_background")
    }

    override fun orderPaymentFail(eventParams: PurchaseAnalyticsParams.PurchaseFlow, errorType: String) {
        eventParams.withErrorType(errorType).build().send("order_payment_fail")
    }

    override fun orderPaymentFormLoadingFinish(eventParams: PurchaseAnalyticsParams.PurchaseFlow) {
        eventParams.build().send("order_payment_form_loading_finish")
    }

    override fun orderPaymentFormLoadingStart(eventParams: PurchaseAnalyticsParams.PurchaseFlow) {
        eventParams.build().send("order_payment_form_loading_start")
    }

    override fun orderPaymentSuccess(eventParams: PurchaseAnalyticsParams.PurchaseFlow) {
        eventParams.build().send("order_payment_success")
    }

    /**
     * Calls trackEvent directly with withoutNullValues instead of send, which sends the same map
     * under the given event name.
     */
    override fun orderPaymentWaitingCancellation(eventParams: PurchaseAnalyticsParams.PurchaseFlow) {
        val params = eventParams.build()
        analyticManager.trackEvent("order_payment_waiting_cancellation", params.withoutNullValues())
    }

    override fun paymentFrameOpened(eventParams: PurchaseAnalyticsParams.PurchaseFlow) {
        eventParams.build().send("payment_frame_opened")
    }

    override fun paymentMethodChanged(eventParams: PurchaseAnalyticsParams.PurchaseFlow) {
        eventParams.build().send("payment_method_changed")
    }

    /**
     * A generic entry for events without a dedicated method. extraParams are added after the built
     * map, so they override keys of the same name, and null values from either side are then
     * dropped. For example, built {"a":1,"b":null} plus extra {"a":2,"c":null} sends {"a":2}.
     */
    override fun trackEvent(
        eventName: String,
        eventParams: PurchaseAnalyticsParams.PurchaseFlow,
        extraParams: Map<String, Any?>,
    ) {
        val params = eventParams.build() + extraParams
        analyticManager.trackEvent(eventName, params.withoutNullValues())
    }

    // --------------------------------------------------------------------------------------------
    // send helpers
    // --------------------------------------------------------------------------------------------
    private fun Map<String, Any?>.send(event: String) {
        // Every event sent through this helper has its nulls removed, because the params passed
        // are the result of withoutNullValues.
        analyticManager.trackEvent(
            eventId = event,
            params = withoutNullValues(),
        )
    }

    /** AnalyticManager takes non-null values only, so keys whose value is null are left out. */
    private fun Map<String, Any?>.withoutNullValues(): Map<String, Any> =
        mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
