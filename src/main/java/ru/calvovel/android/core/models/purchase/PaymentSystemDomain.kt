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

    SBP(123),

    QIWI(104),

    // The code names no server code for the entries below; these ids only keep them apart.
    MEGAFON(201),
    SBER_SPASIBO_NEW(202),
    ROBOKASSA_FOREIGN_CARD(203),
    ROBOKASSA_COMMON(204),

    UNKNOWN(-1);

    /** Name reported to analytics where an entry has no label of its own. */
    val systemName: String
        get() = name.lowercase()

    /** True for the PayPal entries, whatever their currency. */
    fun isPayPal(): Boolean = this == PAY_PAL || this == PAY_PAL_EURO || this == PAY_PAL_PLN || this == PAY_PAL_USD

    companion object {
        /** The entry with [id], or UNKNOWN when no entry has it. */
        @JvmStatic
        fun getById(id: Int): PaymentSystemDomain = entries.firstOrNull { it.id == id } ?: UNKNOWN

        /**
         * The systems whose saved payments (rebills) are asked for: the cards always (Sber's only
         * while its card payment is enabled), the wallets and PayPal only when [showAll] is set.
         */
        fun withRebillSupport(isSberCardEnabled: Boolean, showAll: Boolean): Set<PaymentSystemDomain> =
            buildSet {
                add(PAYONLINE_CARD)
                if (isSberCardEnabled) add(SBER_CARD)
                if (showAll) {
                    addAll(listOf(QIWI, YU_MONEY, PAY_PAL, PAY_PAL_EURO, PAY_PAL_PLN, PAY_PAL_USD))
                }
            }
    }
}
