/*
 * Turns raw form strings into Valid or Invalid results for CardInfoData. Each method checks for
 * blank input first, then applies a format or service check, and keeps the input text in the
 * result either way.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.adapter

import ru.calvovel.android.checkout.presentation.model.Validatable
import ru.calvovel.android.checkout.presentation.model.Validatable.Invalid
import ru.calvovel.android.checkout.presentation.model.Validatable.Valid
import ru.calvovel.android.commons.utils.isEmailValid
import ru.calvovel.android.core.utils.CardValidationService
import ru.calvovel.android.core.utils.extractCardDate

class CardInfoValidationHelper(
    private val cardValidationService: CardValidationService,
) {
    fun validateEmail(email: String): Validatable<String, CardInfoData.Failure> {
        return if (email.isBlank()) Invalid(email, CardInfoData.Failure.Empty)
        else if (!email.isEmailValid()) Invalid(email, CardInfoData.Failure.WrongData)
        else Valid(email)
    }

    fun validateCardHolder(cardHolder: String): Validatable<String, CardInfoData.Failure> {
        // Unlike email, a blank holder name is reported as WrongData rather than Empty. The same
        // applies to the CVV below.
        return if (cardHolder.isBlank()) Invalid(cardHolder, CardInfoData.Failure.WrongData)
        else if (!cardValidationService.isCardHolderValid(cardHolder))
            Invalid(cardHolder, CardInfoData.Failure.WrongData)
        else Valid(cardHolder)
    }

    fun validateCvv(cvv: String): Validatable<String, CardInfoData.Failure>{
        return if (cvv.isBlank()) Invalid(cvv, CardInfoData.Failure.WrongData)
            else if (!cardValidationService.isCardCvvValid(cvv))
                Invalid(cvv, CardInfoData.Failure.WrongData)
            else Valid(cvv)
    }

    fun validateCardDate(date: String): Validatable<String, CardInfoData.Failure> {
        if (date.isBlank()) return Invalid(date, CardInfoData.Failure.Empty)
        val (cardMonth, cardYear2d) = date.extractCardDate()
        // This is the same rule the date watcher applies: a month from 1 to 12 and a two-digit
        // year of at least 22. For example, "13/25" and "05/21" are WrongData.
        return if (cardMonth in 1..12 && cardYear2d >= 22) Valid(date)
        else Invalid(date, CardInfoData.Failure.WrongData)
    }

    fun validateCardNumber(cardNumber: String): Validatable<String, CardInfoData.Failure> {
        // Spaces are removed only for checking. The result keeps the spaced text, so it still
        // matches what is shown in the field.
        val cardNumberNoSpaces = cardNumber.replace(" ", "")
        return if (cardNumberNoSpaces.isBlank()) Invalid(cardNumber, CardInfoData.Failure.Empty)
        else if (!cardValidationService.isCardNumberValid(cardNumberNoSpaces))
            Invalid(cardNumber, CardInfoData.Failure.WrongData)
        else Valid(cardNumber)
    }

    companion object
}
