/*
 * Maps domain payment systems onto the smaller set of UI payment systems. Systems with no UI
 * counterpart map to null.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.model

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain

/**
 * Exhaustive when without else, so a new domain constant must be mapped here before it compiles.
 */
internal fun PaymentSystemDomain.toUiModel(): PaymentSystemUiModel? {
    return when(this) {
        PaymentSystemDomain.ROBOKASSA,
        PaymentSystemDomain.SBER_ONLINE,
        PaymentSystemDomain.SBER_SPASIBO_NEW,
        PaymentSystemDomain.ROBOKASSA_FOREIGN_CARD,
        PaymentSystemDomain.ROBOKASSA_COMMON,
        PaymentSystemDomain.UNKNOWN,
        PaymentSystemDomain.QIWI -> null
        PaymentSystemDomain.YU_MONEY -> PaymentSystemUiModel.YU_MONEY
        // All four PayPal variants collapse into one UI value, so the UI cannot tell them apart.
        PaymentSystemDomain.PAY_PAL,
        PaymentSystemDomain.PAY_PAL_EURO,
        PaymentSystemDomain.PAY_PAL_PLN,
        PaymentSystemDomain.PAY_PAL_USD -> PaymentSystemUiModel.PAY_PAL
        PaymentSystemDomain.PAYONLINE_CARD -> PaymentSystemUiModel.PAYONLINE_CARD
        PaymentSystemDomain.SBER_CARD -> PaymentSystemUiModel.SBER_CARD
        PaymentSystemDomain.SBER_SPASIBO -> PaymentSystemUiModel.SBER_SPASIBO
        PaymentSystemDomain.SBP -> PaymentSystemUiModel.SBP
        PaymentSystemDomain.MEGAFON -> PaymentSystemUiModel.MEGAFON
    }
}

/**
 * Within these files, GOOGLE_PLAY is produced only for in-app methods and never from a domain
 * payment system.
 */
enum class PaymentSystemUiModel {
    YU_MONEY,
    PAY_PAL,
    PAYONLINE_CARD,
    SBER_CARD,
    SBER_SPASIBO,
    SBP,
    MEGAFON,
    GOOGLE_PLAY,
}
