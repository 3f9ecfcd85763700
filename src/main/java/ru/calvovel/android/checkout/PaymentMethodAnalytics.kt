/*
 * Maps each payment method to the label string reported to analytics. Card, Web and ThirdParty
 * methods take their label from their payment system through the private lookup below, while
 * InApp, Mobile and Url methods get fixed labels chosen by subtype.
 */
package ru.calvovel.android.checkout

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchasecommon.domain.model.UrlPaymentSystem

/**
 * This when is an expression with no else branch, so every subtype of PaymentMethodDomain needs a
 * branch. A new subtype fails to compile until it gets a label.
 */
val PaymentMethodDomain.analyticType: String
    get() = when (this) {
        is PaymentMethodDomain.Card ->
            this.paymentSystem.getAnalyticName()

        is PaymentMethodDomain.InApp ->
            "inapp"

        is PaymentMethodDomain.Mobile ->
            "mcommerce"

        is PaymentMethodDomain.Url ->
            when (urlPaymentSystem) {
                is UrlPaymentSystem.MegafonPayByClick ->
                    "pay by click megafon"

            }

        is PaymentMethodDomain.Web ->
            paymentSystem.getAnalyticName()

        is PaymentMethodDomain.ThirdParty ->
            paymentSystem.getAnalyticName()
    }

/**
 * Exhaustive over PaymentSystemDomain with no else branch, so a new enum entry fails compilation
 * until it gets a label. Entries with no label of their own pass their systemName through.
 */
private fun PaymentSystemDomain.getAnalyticName(): String = when (this) {
    PaymentSystemDomain.ROBOKASSA,
    PaymentSystemDomain.SBER_ONLINE,
    PaymentSystemDomain.SBER_SPASIBO_NEW,
    PaymentSystemDomain.ROBOKASSA_FOREIGN_CARD,
    PaymentSystemDomain.ROBOKASSA_COMMON,
    PaymentSystemDomain.UNKNOWN -> systemName
    // Both card processors collapse to one label, so analytics cannot tell them apart.
    PaymentSystemDomain.SBER_CARD, PaymentSystemDomain.PAYONLINE_CARD -> "credit card"
    // The four PayPal currency variants all report "paypal".
    PaymentSystemDomain.PAY_PAL,
    PaymentSystemDomain.PAY_PAL_EURO,
    PaymentSystemDomain.PAY_PAL_PLN,
    PaymentSystemDomain.PAY_PAL_USD -> "paypal"
    PaymentSystemDomain.QIWI -> "qiwi wallet"
    PaymentSystemDomain.YU_MONEY -> "yandex money"
    PaymentSystemDomain.SBP -> "sbp"
    PaymentSystemDomain.SBER_SPASIBO -> "sberbank bonus"
    // This is the same label that Mobile methods get above.
    PaymentSystemDomain.MEGAFON -> "mcommerce"
}
