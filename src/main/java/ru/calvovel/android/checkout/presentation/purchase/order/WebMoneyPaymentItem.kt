package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.purchasecommon.models.LitresWebSitePaymentSystem
import ru.calvovel.android.purchasecommon.models.PaymentMethod

/**
 * Shared payment-list entry that resolves to PaymentMethod.WebSiteLitres with the WEBMONEY payment
 * system. Every reference points to the same object.
 */
object WebMoneyPaymentItem : PaymentItem.Method(
    paymentMethod = PaymentMethod.WebSiteLitres(paymentSystem = LitresWebSitePaymentSystem.WEBMONEY)
)
