package ru.calvovel.android.checkout.parts.rebill.model

/**
 * The payment systems whose saved payments (rebills) are requested, by the id the server gives
 * each system.
 */
enum class RebillType(val paymentSystemId: Int) {
    PAYONLINE(32),
    SBER(121),
    QIWI(104)
}
