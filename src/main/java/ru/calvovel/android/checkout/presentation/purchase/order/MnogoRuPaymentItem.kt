package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.purchasecommon.models.LitresWebSitePaymentSystem
import ru.calvovel.android.purchasecommon.models.PaymentMethod

/**
 * Shared payment-list entry whose method is PaymentMethod.WebSiteLitres with the MNOGO_RU payment
 * system, so choosing it uses that web-site route.
 */
object MnogoRuPaymentItem : PaymentItem.Method(
    paymentMethod = PaymentMethod.WebSiteLitres(paymentSystem = LitresWebSitePaymentSystem.MNOGO_RU)
)
