/*
 * Sorts payment systems for the purchase flow. It marks which are card payments and, for the
 * legacy purchase set, which ones count as custom.
 */
package ru.calvovel.android.purchasecommon.domain.model

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain

/**
 * Lists every entry and has no else, so a new PaymentSystemDomain entry stops compilation until it
 * is sorted here. Only SBER_CARD and PAYONLINE_CARD give true.
 */
fun PaymentSystemDomain.isCardPayment(): Boolean = when (this) {
    PaymentSystemDomain.SBER_CARD -> true
    PaymentSystemDomain.PAYONLINE_CARD -> true

    PaymentSystemDomain.YU_MONEY,
    PaymentSystemDomain.ROBOKASSA,
    PaymentSystemDomain.SBER_ONLINE,
    PaymentSystemDomain.SBER_SPASIBO,
    PaymentSystemDomain.PAY_PAL,
    PaymentSystemDomain.PAY_PAL_EURO,
    PaymentSystemDomain.PAY_PAL_PLN,
    PaymentSystemDomain.PAY_PAL_USD,
    PaymentSystemDomain.QIWI,
    PaymentSystemDomain.MEGAFON,
    PaymentSystemDomain.SBER_SPASIBO_NEW,
    PaymentSystemDomain.ROBOKASSA_FOREIGN_CARD,
    PaymentSystemDomain.ROBOKASSA_COMMON,
    PaymentSystemDomain.UNKNOWN,
    PaymentSystemDomain.SBP -> false
}

@Deprecated("Использовать только в контексте старого процесса покупки")
fun PaymentSystemDomain.isCustomSet(isOldPaymentMethodsPurchaseSetSupport: Boolean): Boolean = when (this) {
    PaymentSystemDomain.SBP -> true
    PaymentSystemDomain.SBER_CARD -> true

    PaymentSystemDomain.YU_MONEY -> isOldPaymentMethodsPurchaseSetSupport
    PaymentSystemDomain.ROBOKASSA -> isOldPaymentMethodsPurchaseSetSupport

    PaymentSystemDomain.SBER_ONLINE,
    PaymentSystemDomain.SBER_SPASIBO,
    PaymentSystemDomain.PAY_PAL,
    PaymentSystemDomain.PAY_PAL_EURO,
    PaymentSystemDomain.PAY_PAL_PLN,
    PaymentSystemDomain.PAY_PAL_USD,
    PaymentSystemDomain.QIWI,
    PaymentSystemDomain.MEGAFON,
    PaymentSystemDomain.SBER_SPASIBO_NEW,
    PaymentSystemDomain.ROBOKASSA_FOREIGN_CARD,
    PaymentSystemDomain.ROBOKASSA_COMMON,
    PaymentSystemDomain.UNKNOWN,
    PaymentSystemDomain.PAYONLINE_CARD -> false
}
