/*
 * Checks for a card's number, expiry, holder name and CVV, each taking a nullable string.
 */
package ru.calvovel.android.core.utils

interface CardValidationService {
    fun isCardNumberValid(cardNumber: String?): Boolean

    fun isCardDateValid(cardDate: String?): Boolean

    fun isCardHolderValid(cardHolder: String?): Boolean

    fun isCardCvvValid(cardCvv: String?): Boolean
}
