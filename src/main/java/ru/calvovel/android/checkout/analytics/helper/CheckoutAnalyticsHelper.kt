/*
 * Declares the checkout analytics steps a caller drives: start a checkout for a product, set the
 * payment method, start payment and report the result.
 */
package ru.calvovel.android.checkout.analytics.helper

import ru.calvovel.android.purchasecommon.models.PaymentMethod

/**
 * Custom helper for interaction with  analytics module.
 *
 */
interface CheckoutAnalyticsHelper {
    fun startCheckout(product: Product): String
    fun setPaymentMethod(method: PaymentMethod?)
    fun finishCheckout(result: CheckoutResult)
    fun startPayment()
}
