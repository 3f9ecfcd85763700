/*
 * Effects the URL-payment flow hands off for execution: requesting payment info for a checkout sum
 * and payment system, or reporting a state and message pair with no handling.
 */
package ru.calvovel.android.checkout.parts.payments.url.models

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.purchasecommon.domain.model.UrlPaymentSystem

sealed class UrlPaymentEffect {

    data class RequestPaymentInfo(
        val checkoutSum: CheckoutSum,
        val paymentSystem: UrlPaymentSystem
    ) : UrlPaymentEffect() {
        /**
         * A fixed name keeps the sum and payment system out of the string form.
         */
        override fun toString(): String = "UrlPaymentEffect.RequestPaymentInfo"
    }

        data class UnhandledCase(
            val state: UrlPaymentState,
            val msg: UrlPaymentMsg,
        ) : UrlPaymentEffect()
}
