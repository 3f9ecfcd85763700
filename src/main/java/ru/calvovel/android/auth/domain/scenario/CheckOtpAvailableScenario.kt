/*
 * Decides whether OTP sign-in can be offered for a phone number and, if so, sends the first code.
 * It fetches the country list and finds the entry whose countryCode matches the number's country.
 * Only when that country has OTP enabled does it ask the captcha-aware send scenario to send a
 * code to the phone. A network failure from either call becomes Failure, and a missing or disabled
 * country becomes NotAvailable.
 */
package ru.calvovel.android.auth.domain.scenario

import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.auth.domain.usecase.RequestCountriesUseCase
import ru.calvovel.android.auth.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.utils.Either

class CheckOtpAvailableScenario(
    private val requestCountriesUseCase: RequestCountriesUseCase,
    private val sendOtpWithCaptchaScenario: SendOtpWithCaptchaScenario,
    private val currentTimeProvider: CurrentTimeProvider,
) {
    suspend operator fun invoke(phoneNumber: UserPhoneNumber): OtpCheckingResult {
        return when (val availableCountries = requestCountriesUseCase()) {
            is Either.Left -> {
                OtpCheckingResult.Failure(
                    failure = AuthRequestOtpFailure.Network(
                        failure = availableCountries.value,
                    ),
                )
            }

            is Either.Right -> {
                val country = availableCountries.value.find { country ->
                    country.countryCode == phoneNumber.country
                }
                // An unknown country gives null, and null != true, so it is treated exactly like a
                // country with OTP turned off.
                if (country?.isOtpEnabled != true) {
                    OtpCheckingResult.NotAvailable
                } else {
                    when (
                        val otpResult =
                            sendOtpWithCaptchaScenario(
                                login = UserAuthLogin.Phone(phoneNumber),
                            )
                    ) {
                        is Either.Right -> {
                            val otp = otpResult.value

                            // requestTime is read from the time provider only after the send
                            // succeeds and is returned together with retryAfter.
                            OtpCheckingResult.Available(
                                otpId = otp.otpId,
                                requestTime = currentTimeProvider.getCurrentTime(),
                                retryAfter = otp.retryAfter,
                            )
                        }

                        is Either.Left -> OtpCheckingResult.Failure(failure = otpResult.value)
                    }
                }
            }
        }
    }
}
