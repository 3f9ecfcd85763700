/*
 * Checks a password by length alone: empty gives EmptyPassword, one to four characters give
 * PasswordTooShort, and five or more pass.
 */
package ru.calvovel.android.auth.domain.usecase

import ru.calvovel.android.authorization.domain.usecase.PasswordValidationFailure
import ru.calvovel.android.core.utils.Either

class ValidatePasswordUseCase {

    operator fun invoke(password: String): Either<PasswordValidationFailure, Unit> {
        return when {
            // Emptiness is checked before length, so an empty password reports EmptyPassword
            // rather than PasswordTooShort.
            password.isEmpty() -> Either.Left(PasswordValidationFailure.EmptyPassword)
            password.length < PASSWORD_MIN_LENGTH -> Either.Left(PasswordValidationFailure.PasswordTooShort)
            else -> Either.Right(Unit)
        }
    }

    private companion object {
        const val PASSWORD_MIN_LENGTH = 5
    }
}
