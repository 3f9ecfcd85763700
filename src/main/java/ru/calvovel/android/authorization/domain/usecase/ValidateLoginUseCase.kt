/*
 * Checks a login before it is sent. Blank input fails first, and only input that looks like an
 * email is held to the stricter email format check.
 */
package ru.calvovel.android.authorization.domain.usecase

import ru.calvovel.android.authorization.isEmail
import ru.calvovel.android.commons.utils.isEmailValid
import ru.calvovel.android.core.utils.Either

/**
 * Validate entered login
 */
class ValidateLoginUseCase {

    operator fun invoke(
        login: String
    ): Either<LoginValidationFailure, Unit> {

        if (login.isBlank()) {
            return Either.Left(LoginValidationFailure.EmptyLogin)
        }

        if (login.isEmail() && !login.isEmailValid()) {
            return Either.Left(LoginValidationFailure.WrongEmail)
        }

        return Either.Right(Unit)
    }
}
