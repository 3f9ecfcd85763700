package ru.calvovel.android.core.models.purchase

import kotlinx.serialization.Serializable

@Serializable
enum class PaymentSystemDomain(val id: Int) {

    /**
     * The id values are sent as payment system codes, so they must not change.
     */
    YU_MONEY(55),
    ROBOKASSA(7),

    PAY_PAL(69),
    PAY_PAL_EURO(84),
    PAY_PAL_PLN(83),
    PAY_PAL_USD(93),

    PAYONLINE_CARD(32),

    SBER_CARD(121),
    SBER_ONLINE(117),
    SBER_SPASIBO(116),

    SBP(123)
}
