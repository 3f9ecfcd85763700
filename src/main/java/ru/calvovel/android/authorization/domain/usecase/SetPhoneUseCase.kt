/*
 * Submits an OTP id and code to the repository to set the account phone. Success passes through
 * unchanged, and a failure becomes a SetPhoneFailure. A 403 becomes ServerForbiddenError. A 401
 * becomes either WrongAuthData or, when the response holds an MFA token, a ConfirmMfa built from a
 * second repository call. Every other failure becomes Network.
 */
package ru.calvovel.android.authorization.domain.usecase

import java.net.HttpURLConnection
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.core.models.auth.OtpMfaType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.auth.SetPhoneByOtpData
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull

/**
 * Set phone on account by code
 */
class SetPhoneUseCase(private val repository: AuthRepository) {

    suspend operator fun invoke(
        otpId: String,
        code: String,
    ): Either<SetPhoneFailure, SetPhoneByOtpData> {
        return when (val setPhoneResult = repository.setPhone(otpId, code)) {
            is Either.Left -> {
                val networkFailure = setPhoneResult.value
                // The error text uses the title of the server's error body on HTTP failures and
                // otherwise falls back to the failure code as text. Every failure branch below
                // carries this text.
                val networkFailureCode = if (networkFailure is NetworkFailure.HttpFailure) {
                    networkFailure.foundationError?.title ?: getCodeOrNull(networkFailure).toString()
                } else {
                    getCodeOrNull(networkFailure).toString()
                }
                Either.Left(when {
                    networkFailure is NetworkFailure.HttpFailure && networkFailure.code == HttpURLConnection.HTTP_FORBIDDEN -> {
                        SetPhoneFailure.ServerForbiddenError(
                            networkFailure,
                            networkFailureCode
                        )
                    }

                    networkFailure is NetworkFailure.HttpFailure && networkFailure.code == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        // A missing mfa-required header is treated as an empty token, so the 401
                        // is reported as wrong credentials without requesting MFA info.
                        val mfaToken = networkFailure.headers["mfa-required"] ?: ""
                        if (mfaToken.isEmpty()) {
                            SetPhoneFailure.WrongAuthData(networkFailureCode)
                        } else {
                            // A non-empty token triggers a second request. If it fails, the result
                            // falls back to WrongAuthData. Otherwise its OTP id, address and
                            // parsed type describe the MFA step the caller must confirm.
                            when (val mfaInfo = repository.getMfaInfo(mfaToken)) {
                                is Either.Left -> SetPhoneFailure.WrongAuthData(networkFailureCode)
                                is Either.Right -> SetPhoneFailure.ConfirmMfa(
                                    otpId = mfaInfo.value.otpId,
                                    address = mfaInfo.value.address,
                                    type = OtpMfaType.fromString(mfaInfo.value.type),
                                    errorText = networkFailureCode
                                )
                            }
                        }
                    }

                    else -> SetPhoneFailure.Network(
                        networkFailure,
                        networkFailureCode
                    )
                })

            }

            is Either.Right -> setPhoneResult
        }
    }
}
