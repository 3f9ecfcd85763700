/*
 * Confirms a phone number with an OTP id and code through the repository. Success passes through
 * unchanged, and errors become SetPhoneFailure values that carry a ready error text.
 */
package ru.calvovel.android.auth.domain.usecase

import ru.calvovel.android.auth.domain.AuthRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.auth.SetPhoneByOtpData
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull

class SetPhoneUseCase(
    private val repository: AuthRepository
) {
    suspend operator fun invoke(
        otpId: String,
        code: String
    ): Either<SetPhoneFailure, SetPhoneByOtpData> {
        return when (val result = repository.setPhone(otpId, code)) {
            is Either.Right -> result

            is Either.Left -> {
                val error = result.value
                // The text comes from the HTTP error title when present, else from the failure
                // code, which gives the string null when there is no code.
                val errorText = (error as? NetworkFailure.HttpFailure)?.foundationError?.title
                    ?: error.getCodeOrNull().toString()
                // Only an HTTP 401 becomes WrongAuthData; every other failure, including other
                // HTTP codes, becomes Network.
                if (error is NetworkFailure.HttpFailure &&
                    error.code == WRONG_AUTH_DATA_CODE
                ) {
                    Either.Left(SetPhoneFailure.WrongAuthData(errorText))
                } else {
                    Either.Left(SetPhoneFailure.Network(error, errorText))
                }
            }
        }
    }

    private companion object {
        const val WRONG_AUTH_DATA_CODE = 401
    }
}
