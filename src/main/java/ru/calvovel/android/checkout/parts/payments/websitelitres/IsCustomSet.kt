/*
 * Decides whether a website payment system counts as a custom set. Three older systems count only
 * when old-method support is on, two always count, and all others never do.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres

import ru.calvovel.android.purchasecommon.models.LitresWebSitePaymentSystem

fun LitresWebSitePaymentSystem.isCustomSet(
    isOldPaymentMethodsPurchaseSetSupport: Boolean,
) = when (this) {
    LitresWebSitePaymentSystem.YU_MONEY,
    LitresWebSitePaymentSystem.ROBOKASSA,
    LitresWebSitePaymentSystem.MNOGO_RU,
    -> isOldPaymentMethodsPurchaseSetSupport

    LitresWebSitePaymentSystem.SBER_CARD,
    LitresWebSitePaymentSystem.QIWI_WALLET_WEB_CREDIT_CARD,
    -> true

    else -> false
}
