/*
 * Validates a raw phone number for a country and, only if it passes, returns it formatted as a
 * UserPhoneNumber; a validation failure is returned unchanged as the Left.
 */
package ru.calvovel.android.auth.domain.scenario

import ru.calvovel.android.authorization.domain.usecase.FormatPhoneNumberUseCase
import ru.calvovel.android.auth.domain.usecase.PhoneValidationFailure
import ru.calvovel.android.auth.domain.usecase.ValidatePhoneUseCase
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.utils.Either

class FormattedPhoneScenario(
    private val validatePhoneUseCase: ValidatePhoneUseCase,
    private val formatPhoneNumberUseCase: FormatPhoneNumberUseCase
) {
    operator fun invoke(country: String, phoneNumber: String): Either<PhoneValidationFailure, UserPhoneNumber> =
        when (val phoneNumberResult = validatePhoneUseCase(country, phoneNumber)) {
            is Either.Left -> phoneNumberResult
            is Either.Right -> {
                // The formatter receives the validated value rather than the raw input, and its
                // result goes straight into Right, so this step adds no failure case of its own.
                Either.Right(
                    formatPhoneNumberUseCase(
                        phoneNumberResult.value,
                        country
                    )
                )
            }
        }
}
