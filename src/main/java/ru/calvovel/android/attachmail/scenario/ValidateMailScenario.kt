/*
 * Validates an email login: a local format check, then the injected login validation, whose result
 * passes through unchanged.
 */
package ru.calvovel.android.attachmail.scenario

import ru.calvovel.android.authorization.isEmail
import ru.calvovel.android.authorization.domain.usecase.LoginValidationFailure
import ru.calvovel.android.authorization.domain.usecase.ValidateLoginUseCase
import ru.calvovel.android.core.utils.Either

class ValidateMailScenario(private val validateLogin: ValidateLoginUseCase) {

    operator fun invoke(email: String): Either<LoginValidationFailure, Unit> = when {
        // Malformed input stops here with WrongEmail and never reaches validateLogin.
        !email.isEmail() -> Either.Left(LoginValidationFailure.WrongEmail)
        else -> validateLogin(email)
    }
}
