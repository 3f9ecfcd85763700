/*
 * Turns payment systems and payment methods into the string labels that
 * PurchaseProcessParams.PurchaseFlow reports. analyticsName gives every payment system a label,
 * folding several systems together with UNKNOWN into "unknown" and all PayPal currency variants
 * into "paypal". paymentMethodType labels a method by its subtype and, for web and third-party
 * methods, by its payment system. It returns null where no label applies, so the caller omits the
 * key.
 */
package ru.calvovel.android.checkout.purchaseprocess.analytics

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

/**
 * The when has no else branch, so a new enum entry won't compile until it gets a label here.
 */
internal val PaymentSystemDomain.analyticsName: String
    get() = when (this) {
        PaymentSystemDomain.ROBOKASSA,
        PaymentSystemDomain.SBER_ONLINE,
        PaymentSystemDomain.SBER_SPASIBO_NEW,
        PaymentSystemDomain.ROBOKASSA_FOREIGN_CARD,
        PaymentSystemDomain.ROBOKASSA_COMMON,
        PaymentSystemDomain.UNKNOWN -> "unknown"
        PaymentSystemDomain.QIWI -> "qiwi"
        PaymentSystemDomain.PAYONLINE_CARD -> "payonline"
        PaymentSystemDomain.SBER_CARD -> "sbercard"
        // A web SBP method gets "sbp" from paymentMethodType, so payment_system and
        // payment_method_type carry different labels for it.
        PaymentSystemDomain.SBP -> "sbersbp"
        PaymentSystemDomain.SBER_SPASIBO -> "sberspasibo"
        PaymentSystemDomain.PAY_PAL -> "paypal"
        PaymentSystemDomain.PAY_PAL_EURO -> "paypal"
        PaymentSystemDomain.PAY_PAL_USD -> "paypal"
        PaymentSystemDomain.PAY_PAL_PLN -> "paypal"
        PaymentSystemDomain.YU_MONEY -> "yoomoney"
        PaymentSystemDomain.MEGAFON -> "megafon_otp"
    }

internal val PaymentMethodDomain.paymentMethodType: String?
    get() = when (this) {
        is PaymentMethodDomain.Card -> {
            // A card with a rebill value is reported as "rebill", otherwise as "russian_card".
            if (rebill != null) {
                "rebill"
            } else {
                "russian_card"
            }
        }
        is PaymentMethodDomain.InApp -> "inapp"
        is PaymentMethodDomain.Mobile -> "megafon_otp"
        is PaymentMethodDomain.Web -> {
            // Any other system, including QIWI and MEGAFON, yields null, which drops
            // payment_method_type.
            when (paymentSystem) {
                PaymentSystemDomain.PAYONLINE_CARD, PaymentSystemDomain.SBER_CARD -> "russian_card"
                PaymentSystemDomain.SBP -> "sbp"
                PaymentSystemDomain.PAY_PAL, PaymentSystemDomain.PAY_PAL_EURO, PaymentSystemDomain.PAY_PAL_USD, PaymentSystemDomain.PAY_PAL_PLN -> "paypal"
                PaymentSystemDomain.YU_MONEY -> "yoomoney"
                else -> null
            }
        }
        is PaymentMethodDomain.ThirdParty -> {
            // Only SBER_SPASIBO gets a label. Every other third-party system yields null.
            when (paymentSystem) {
                PaymentSystemDomain.SBER_SPASIBO -> "sberspasibo"
                else -> null
            }
        }
    }
