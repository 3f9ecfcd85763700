/*
 * Turns a raw phone string into a UserPhoneNumber. It first validates the string for the given
 * country and then formats the parsed value. A validation failure is returned unchanged, and the
 * formatter is not called.
 */
package ru.calvovel.android.authorization.domain.scenario

import ru.calvovel.android.authorization.domain.usecase.FormatPhoneNumberUseCase
import ru.calvovel.android.authorization.domain.usecase.PhoneValidationFailure
import ru.calvovel.android.authorization.domain.usecase.ValidatePhoneUseCase
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.utils.Either

class FormattedPhoneScenario(
    private val validatePhoneUseCase: ValidatePhoneUseCase,
    private val formatPhoneNumberUseCase: FormatPhoneNumberUseCase,
) {
    operator fun invoke(country: String, phoneNumber: String): Either<PhoneValidationFailure, UserPhoneNumber> {
        val phoneResult = validatePhoneUseCase(country, phoneNumber)
        if (phoneResult is Either.Left) {
            return phoneResult
        }
        val parsedPhoneNumber = (phoneResult as Either.Right).value
        // Formatting has no failure path here, so any input that passes validation always ends as
        // Right. The country is passed to the formatter again along with the parsed number.
        return Either.Right(
            formatPhoneNumberUseCase(parsedPhoneNumber, country),
        )
    }
}
