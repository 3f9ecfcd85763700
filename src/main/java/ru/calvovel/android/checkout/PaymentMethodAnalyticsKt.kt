/*
 * Turns a payment method into the label sent with analytics events. The public analyticType
 * property switches on the method's subtype: InApp and Mobile get fixed labels, while Card,
 * ThirdParty and Web pass their payment system to the private toAnalyticsString mapping.
 */
@file:JvmName("PaymentMethodAnalyticsKt")

package ru.calvovel.android.checkout

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

private fun PaymentSystemDomain.toAnalyticsString(): String {
    return when (this) {
        // Systems with no label of their own report their systemName rather than a fixed label.
        PaymentSystemDomain.ROBOKASSA,
        PaymentSystemDomain.SBER_ONLINE,
        PaymentSystemDomain.SBER_SPASIBO_NEW,
        PaymentSystemDomain.ROBOKASSA_FOREIGN_CARD,
        PaymentSystemDomain.ROBOKASSA_COMMON,
        PaymentSystemDomain.UNKNOWN -> systemName
        PaymentSystemDomain.QIWI -> "qiwi wallet"
        // Several systems share one label here: all four PayPal variants report paypal, and
        // PAYONLINE_CARD and SBER_CARD both report credit card.
        PaymentSystemDomain.PAY_PAL,
        PaymentSystemDomain.PAY_PAL_EURO,
        PaymentSystemDomain.PAY_PAL_PLN,
        PaymentSystemDomain.PAY_PAL_USD -> "paypal"

        PaymentSystemDomain.YU_MONEY -> "yandex money"
        // MEGAFON gives the same mcommerce label that analyticType uses for a Mobile payment
        // method, so the two cannot be told apart by this value alone.
        PaymentSystemDomain.MEGAFON -> "mcommerce"
        PaymentSystemDomain.PAYONLINE_CARD,
        PaymentSystemDomain.SBER_CARD -> "credit card"

        PaymentSystemDomain.SBP -> "sbp"
        PaymentSystemDomain.SBER_SPASIBO -> "sberbank bonus"
    }
}

val PaymentMethodDomain.analyticType: String
    get() = when (this) {
        is PaymentMethodDomain.Card -> paymentSystem.toAnalyticsString()
        is PaymentMethodDomain.InApp -> "inapp"
        is PaymentMethodDomain.Mobile -> "mcommerce"
        is PaymentMethodDomain.ThirdParty -> paymentSystem.toAnalyticsString()
        is PaymentMethodDomain.Web -> paymentSystem.toAnalyticsString()
    }
