package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.purchasecommon.models.LitresWebSitePaymentSystem
import ru.calvovel.android.purchasecommon.models.PaymentMethod

/**
 * Shared payment-list entry that maps to PaymentMethod.WebSiteLitres with the
 * QIWI_WALLET_WEB_CREDIT_CARD payment system, and it carries no other data.
 */
object QiwiWebPaymentItem : PaymentItem.Method(
    paymentMethod = PaymentMethod.WebSiteLitres(paymentSystem = LitresWebSitePaymentSystem.QIWI_WALLET_WEB_CREDIT_CARD)
)
