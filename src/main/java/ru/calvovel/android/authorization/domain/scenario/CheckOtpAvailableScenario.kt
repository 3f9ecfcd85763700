/*
 * Decides whether an OTP can be sent to a phone number and, when it can, sends it. The country
 * list is always requested first, and a failure there ends the call as a Network failure. An OTP
 * counts as available when isConfirmation is true, or when the country matching the phone's
 * country has isOtpEnabled set. Otherwise NotAvailable is returned and nothing is sent.
 */
package ru.calvovel.android.authorization.domain.scenario

import ru.calvovel.android.authorization.domain.usecase.RequestCountriesUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.authorization.domain.usecase.auth.SendOtpUseCase
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.utils.Either

class CheckOtpAvailableScenario(
    private val requestCountriesUseCase: RequestCountriesUseCase,
    private val sendOtpUseCase: SendOtpUseCase,
    private val currentTimeProvider: CurrentTimeProvider,
) {
    suspend operator fun invoke(phoneNumber: UserPhoneNumber, isConfirmation: Boolean): OtpCheckingResult {
        val countriesResult = requestCountriesUseCase(false)
        if (countriesResult is Either.Left) {
            // The country error is wrapped in AuthRequestOtpFailure.Network with a null second
            // argument, so callers receive the same failure type as for a send error.
            return OtpCheckingResult.Failure(AuthRequestOtpFailure.Network(countriesResult.value, null))
        }
        // When isConfirmation is true, the list is not searched. A missing country makes find
        // return null, and null == true is false, so that case counts as unavailable, the same as
        // isOtpEnabled being false.
        val isOtpAvailable = isConfirmation ||
                (countriesResult as Either.Right).value.find {
                    it.countryCode == phoneNumber.country
                }?.isOtpEnabled == true

        if (isOtpAvailable) {
            val sendingResult = sendOtpUseCase(UserAuthLogin.Phone(phoneNumber))
            if (sendingResult is Either.Left) {
                // A send failure is already an AuthRequestOtpFailure, so it is returned without
                // wrapping.
                return OtpCheckingResult.Failure(sendingResult.value)
            }
            val otpResult = (sendingResult as Either.Right).value
            // currentTime is taken locally after sending succeeds, so it marks the response
            // time, which retryAfter is measured against.
            return OtpCheckingResult.Available(
                otpId = otpResult.otpId,
                currentTime = currentTimeProvider.getCurrentTime(),
                retryAfter = otpResult.retryAfter,
            )
        }
        return OtpCheckingResult.NotAvailable
    }
}
