/*
 * Defines the closed set of effects this payment flow emits: building a payment URL from a sum,
 * payment system and optional set, or reporting an unhandled state and message pair.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.models

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.purchasecommon.models.LitresWebSitePaymentSystem

sealed class WebSiteLitresPaymentEffect {

    data class CreateUrl(val checkoutSum: CheckoutSum,
                         val customSet: Int? = null,
                         val paymentSystem: LitresWebSitePaymentSystem): WebSiteLitresPaymentEffect() {
        /**
         * Prints only the type name, so the field values never reach logs.
         */
        override fun toString(): String =
            "WebSiteLitresPaymentEffect.CreateUrl"
    }
    data class UnhandledCase(val state: WebSiteLitresPaymentState, val msg: WebSiteLitresPaymentMsg): WebSiteLitresPaymentEffect()
}
