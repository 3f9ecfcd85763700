/*
 * Checks a password locally and fails when it is empty or shorter than five characters. Emptiness
 * is tested first, so "" yields EmptyPassword, "abcd" yields PasswordTooShort and "abcde" passes.
 */
package ru.calvovel.android.authorization.domain.usecase

import ru.calvovel.android.core.utils.Either

/**
 * Validate entered password
 */
class ValidatePasswordUseCase {

    operator fun invoke(
        password: String
    ): Either<PasswordValidationFailure, Unit> {

        if (password.isEmpty()) {
            return Either.Left(PasswordValidationFailure.EmptyPassword)
        }

        if (password.length < PASSWORD_MIN_LENGTH) {
            return Either.Left(PasswordValidationFailure.PasswordTooShort)
        }

        return Either.Right(Unit)
    }

    companion object {
        private const val PASSWORD_MIN_LENGTH = 5
    }
}
