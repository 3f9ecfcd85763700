/*
 * Holds a card payment's card details, email and sum, where sum defaults to -1.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain.models

data class CardPaymentInfo @JvmOverloads constructor(
    val cardNumber: String?,
    val cardHolder: String,
    val month: Int,
    val year: Int,
    val cvv: String,
    val email: String,
    val sum: Float = -1f
) {
    /**
     * Null when cardNumber is null or shorter than four characters; "1234567890" gives "7890".
     */
    val lastFourCardNumbers: String?
        get() = cardNumber?.takeIf { it.length >= 4 }?.substring(cardNumber.length - 4)
}
