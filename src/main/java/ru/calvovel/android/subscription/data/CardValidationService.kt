/*
 * Declares yes-or-no checks for each payment-card field and for an email string.
 */
package ru.calvovel.android.subscription.data

interface CardValidationService {
    fun isCardNumberValid(cardNumber: String): Boolean

    fun isCardCvvValid(cardCvv: String): Boolean

    fun isCardDateValid(cardDate: String): Boolean

    fun isCardHolderValid(cardHolder: String): Boolean

    fun isEmailValid(email: String): Boolean
}
