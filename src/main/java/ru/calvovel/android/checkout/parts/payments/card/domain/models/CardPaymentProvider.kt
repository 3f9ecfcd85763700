package ru.calvovel.android.checkout.parts.payments.card.domain.models

/**
 * The card processing provider that asked for a 3-D Secure check; the 3DS screen is chosen by it.
 */
enum class CardPaymentProvider {
    PAYONLINE,
    QIWI,
}
