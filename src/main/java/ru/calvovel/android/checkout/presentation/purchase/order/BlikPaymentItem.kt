package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.purchasecommon.models.PaymentMethod

/**
 * Shared payment-list entry for Blik that carries no saved rebill.
 */
object BlikPaymentItem : PaymentItem.Method(
    paymentMethod = PaymentMethod.Blik(rebill = null)
)
