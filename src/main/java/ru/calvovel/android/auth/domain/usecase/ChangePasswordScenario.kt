/*
 * Validates a new password and its confirmation, and only when both pass asks the repository to
 * change it. Every failure is folded into AuthSetNewPasswordFailure, so callers handle a single
 * Either type.
 */
package ru.calvovel.android.auth.domain.usecase

import ru.calvovel.android.auth.core.models.failures.AuthSetNewPasswordFailure
import ru.calvovel.android.auth.domain.AuthRepository
import ru.calvovel.android.auth.domain.usecase.auth.AuthFailure
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CommonNetworkFailure

/**
 * Scenario for Change Password screen:
 * check new password -> check confirm password -> change password
 */
class ChangePasswordScenario(
    private val repository: AuthRepository,
    private val validatePasswordUseCase: ValidatePasswordUseCase,
) {

    /**
     * The repository is reached only when passwordCheck returns Right. Its Left is wrapped as
     * Auth(RequestFailure(Foundation(...))).
     */
    suspend operator fun invoke(password: String, confirmPassword: String):
            Either<AuthSetNewPasswordFailure, Unit> =
        passwordCheck(password, confirmPassword).flatMapRight {
            repository.changePassword(password, confirmPassword).mapLeft {
                AuthSetNewPasswordFailure.Auth(AuthFailure.RequestFailure(CommonNetworkFailure.Foundation(it)))
            }
        }


    /**
     * Validation runs first, so an invalid password is reported as Validation even when the
     * confirmation also differs.
     */
    private fun passwordCheck(newPassword: String, confirmPassword: String): Either<AuthSetNewPasswordFailure, Unit> =
        validatePasswordUseCase(newPassword)
            .mapLeft<AuthSetNewPasswordFailure> { AuthSetNewPasswordFailure.Validation(it) }
            .flatMapRight { checkConfirmPassword(newPassword, confirmPassword) }

    private fun checkConfirmPassword(newPassword: String, confirmPassword: String):
            Either<AuthSetNewPasswordFailure, Unit> =
        if (newPassword != confirmPassword) {
            Either.Left(AuthSetNewPasswordFailure.DifferentPasswords)
        } else {
            Either.Right(Unit)
        }
}
