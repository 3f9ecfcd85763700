/*
 * Checks a login string: blank input fails as EmptyLogin, input that isEmail accepts but
 * isEmailValid rejects fails as WrongEmail, and anything else passes.
 */
package ru.calvovel.android.auth.domain.usecase

import ru.calvovel.android.auth.utils.isEmail
import ru.calvovel.android.commons.utils.isEmailValid
import ru.calvovel.android.core.utils.Either

class ValidateLoginUseCase {

    operator fun invoke(login: String): Either<LoginValidationFailure, Unit> {
        return when {
            login.isBlank() -> Either.Left(LoginValidationFailure.EmptyLogin)
            isEmail(login) && !isEmailValid(login) -> {
                Either.Left(LoginValidationFailure.WrongEmail)
            }

            else -> Either.Right(Unit)
        }
    }
}
