/*
 * Parses a phone number for the given country through PhoneNumberUtil and returns the parsed
 * number only when the library accepts it as valid.
 */
package ru.calvovel.android.authorization.domain.usecase

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import ru.calvovel.android.authorization.domain.libPhoneNumber
import ru.calvovel.android.core.utils.Either

/**
 * Validate entered phone and return valid PhoneNumber object
 */
class ValidatePhoneUseCase(
    private val phoneNumberUtil: PhoneNumberUtil
) {
    operator fun invoke(
        country: String,
        phoneNumber: String
    ): Either<PhoneValidationFailure, Phonenumber.PhoneNumber> {

        // An empty country skips parsing and is reported as EmptyPhone.
        if (country.isEmpty()) {
            return Either.Left(PhoneValidationFailure.EmptyPhone)
        }

        val number = phoneNumberUtil.libPhoneNumber(
            country = country,
            phoneNumber = phoneNumber

        )

        // The else branch returns Right straight out of the function, so only the two failure
        // cases reach the Left wrapper.
        return Either.Left(when {
            number == null -> PhoneValidationFailure.EmptyPhone

            !phoneNumberUtil.isValidNumber(number) -> PhoneValidationFailure.WrongPhone

            else -> return Either.Right(number)
        })
    }

}
