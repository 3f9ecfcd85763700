package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

/**
 * Represents a specific PayPal payment item using the provided currency code.
 *
 * @property currencyCode The three-letter ISO 4217 code representing the currency.
 * Expected values are "EUR", "USD", or "PLN"; any other code falls back to the euro payment system.
 */
data class PayPalPaymentItem(val currencyCode: String) : PaymentItem.Method(
    PaymentMethodDomain.Web(
        when (currencyCode) {
            "EUR" -> PaymentSystemDomain.PAY_PAL_EURO
            "USD" -> PaymentSystemDomain.PAY_PAL_USD
            "PLN" -> PaymentSystemDomain.PAY_PAL_PLN
            else -> PaymentSystemDomain.PAY_PAL_EURO
        }
    )
)
