/*
 * Payment method entry always bound to InApp, holding a display price string and its numeric Long
 * value.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

data class GooglePlayPaymentItem(
    val inAppPrice: String,
    val inappPriceValue: Long
) : PaymentItem.Method(
    PaymentMethodDomain.InApp
)
