/*
 * Turns payment systems and payment methods into the string labels sent to analytics. Methods that
 * carry a payment system delegate to toAnalyticName, while InApp and Mobile methods get fixed
 * labels. Several systems share a label; for example, all four PayPal variants report "paypal".
 */
package ru.calvovel.android.checkout.core.data.mapper

import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain

fun PaymentSystemDomain.toAnalyticName(): String {
    // This when is an expression over the enum, so it must be exhaustive; adding a
    // PaymentSystemDomain value breaks compilation until it gets a branch.
    return when (this) {
        // Systems with no fixed label report their own systemName instead.
        PaymentSystemDomain.ROBOKASSA,
        PaymentSystemDomain.SBER_ONLINE,
        PaymentSystemDomain.SBER_SPASIBO_NEW,
        PaymentSystemDomain.ROBOKASSA_FOREIGN_CARD,
        PaymentSystemDomain.ROBOKASSA_COMMON,
        PaymentSystemDomain.UNKNOWN -> systemName
        PaymentSystemDomain.QIWI -> "qiwi wallet"
        PaymentSystemDomain.PAY_PAL -> "paypal"
        PaymentSystemDomain.PAY_PAL_EURO -> "paypal"
        PaymentSystemDomain.PAY_PAL_PLN -> "paypal"
        PaymentSystemDomain.PAY_PAL_USD -> "paypal"
        PaymentSystemDomain.YU_MONEY -> "yandex money"
        PaymentSystemDomain.PAYONLINE_CARD -> "credit card"
        PaymentSystemDomain.SBER_CARD -> "credit card"
        PaymentSystemDomain.SBP -> "sbp"
        PaymentSystemDomain.SBER_SPASIBO -> "sberbank bonus"
        PaymentSystemDomain.MEGAFON -> "mcommerce"
    }
}

/**
 * Mobile reports "mcommerce", the same label as the MEGAFON system.
 */
val PaymentMethodDomain.analyticType: String
    get() = when (this) {
        is PaymentMethodDomain.Rebill -> paymentSystem.toAnalyticName()
        is PaymentMethodDomain.InApp -> "inapp"
        is PaymentMethodDomain.Mobile -> "mcommerce"
        is PaymentMethodDomain.Web -> paymentSystem.toAnalyticName()
        is PaymentMethodDomain.ThirdParty -> paymentSystem.toAnalyticName()
    }
