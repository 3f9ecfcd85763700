/*
 * Parses a phone number for a given country with libPhoneNumber, then checks it with
 * PhoneNumberUtil.isValidNumber, and returns the parsed number on success.
 */
package ru.calvovel.android.auth.domain.usecase

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import ru.calvovel.android.auth.domain.libPhoneNumber
import ru.calvovel.android.core.utils.Either

class ValidatePhoneUseCase(
    private val phoneNumberUtil: PhoneNumberUtil
) {

    operator fun invoke(country: String, phoneNumber: String): Either<PhoneValidationFailure, Phonenumber.PhoneNumber> {
        // An empty country and a null result from libPhoneNumber both report EmptyPhone; only a
        // parsed but invalid number gives WrongPhone.
        if (country.isEmpty()) return Either.Left(PhoneValidationFailure.EmptyPhone)
        val number = libPhoneNumber(phoneNumberUtil, country, phoneNumber)
        return when {
            number == null -> Either.Left(PhoneValidationFailure.EmptyPhone)
            !phoneNumberUtil.isValidNumber(number) -> Either.Left(PhoneValidationFailure.WrongPhone)
            else -> Either.Right(number)
        }
    }
}
