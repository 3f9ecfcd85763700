package ru.calvovel.android.authorization.domain.usecase

import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.models.failures.AuthSetNewPasswordFailure
import ru.calvovel.android.core.utils.Either

/**
 * Scenario for Change Password screen:
 * check new password -> check confirm password -> change password
 */
class ChangePasswordScenario(
    private val repository: AuthRepository,
    private val validatePasswordUseCase: ValidatePasswordUseCase,
) {

    /**
     * The repository is called only after both local checks pass; its network failure comes back
     * as Auth(RequestFailure).
     */
    suspend operator fun invoke(password: String, confirmPassword: String): Either<AuthSetNewPasswordFailure, Unit> {
        when (val check = validatePasswordUseCase(password)) {
            is Either.Left -> return Either.Left(AuthSetNewPasswordFailure.Validation(check.value))
            is Either.Right -> Unit
        }
        // DifferentPasswords is reported only for a valid password.
        if (password != confirmPassword) {
            return Either.Left(AuthSetNewPasswordFailure.DifferentPasswords)
        }
        return when (val result = repository.changePassword(password, confirmPassword)) {
            is Either.Left -> Either.Left(AuthSetNewPasswordFailure.Auth(AuthFailure.RequestFailure(result.value)))
            is Either.Right -> Either.Right(Unit)
        }
    }
}
