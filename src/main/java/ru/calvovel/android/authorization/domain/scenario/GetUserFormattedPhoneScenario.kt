/*
 * Loads the current user and hands the user's phone country code and number to
 * FormattedPhoneScenario, returning its Either of failure or formatted number unchanged.
 */
package ru.calvovel.android.authorization.domain.scenario

import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.authorization.domain.usecase.PhoneValidationFailure
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.utils.Either

class GetUserFormattedPhoneScenario(
    private val requiredGetUserUseCase: RequiredGetUserUseCase,
    private val formattedPhoneScenario: FormattedPhoneScenario,
) {
    operator fun invoke(): Either<PhoneValidationFailure, UserPhoneNumber> {
        val user = requiredGetUserUseCase()
        // A missing user or missing fields are passed on as empty strings, not null.
        val phoneCountryCode = user?.phoneCountryCode.orEmpty()
        val phone = user?.phone.orEmpty()
        return formattedPhoneScenario(phoneCountryCode, phone)
    }
}
