package ru.calvovel.android.authorization.domain.usecase

import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.core.utils.Either

/** Checks an entered one-time code against the otpId of its request; a network failure comes back as [AuthRequestOtpFailure.Network]. */
class CheckOtpUseCase(private val authRepository: AuthRepository) {
    suspend operator fun invoke(otpId: String, code: String): Either<AuthRequestOtpFailure, String> =
        when (val result = authRepository.checkOtp(otpId, code)) {
            is Either.Left -> Either.Left(AuthRequestOtpFailure.Network(result.value, null))
            is Either.Right -> Either.Right(result.value)
        }
}
