@file:JvmName("PaymentEventKt")

package ru.calvovel.android.checkout.support

import ru.calvovel.android.core.models.purchase.PaymentMethodDomain

/**
 * Human-readable name of the payment method.
 */
internal val PaymentMethodDomain.description: String
    get() = when (this) {
        is PaymentMethodDomain.Rebill -> "Credit Card"
        is PaymentMethodDomain.InApp -> "Google Inapp"
        is PaymentMethodDomain.Mobile -> "Mobile Commerce"
        is PaymentMethodDomain.ThirdParty, is PaymentMethodDomain.Web -> paymentSystem.name
    }

/**
 * Human-readable description of the checkout process.
 */
internal val CheckoutType.description: String
    get() = when (this) {
        is CheckoutType.Purchase -> "purchase process started for ids: $ids"
        is CheckoutType.TopUp -> "top up process started for sum=$sum, currency=$currency"
    }
