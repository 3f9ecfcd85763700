/*
 * Loads the allowed countries from the repository and turns each one into a CountryModel. The
 * dialing code added to each model is the one libphonenumber reports for that region's example
 * mobile number. Network failures pass through unchanged.
 */
package ru.calvovel.android.auth.domain.usecase

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.calvovel.android.auth.domain.AuthRepository
import ru.calvovel.android.auth.domain.CountryModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RequestCountriesUseCase(
    private val phoneNumberUtil: PhoneNumberUtil,
    private val repository: AuthRepository,
) {
    suspend operator fun invoke(): Either<NetworkFailure, List<CountryModel>> {
        return when (val response = repository.getAllowedCountries()) {
            is Either.Left -> {
                response
            }

            is Either.Right -> {
                // country.code is used as the libphonenumber region code. When no example mobile
                // number exists for it, getExampleNumberForType returns null and phoneCode falls
                // back to 7, so an unknown region yields 7 instead of an error.
                Either.Right(
                    response.value.map { country ->
                        CountryModel(
                            name = country.name,
                            countryCode = country.code,
                            phoneCode = phoneNumberUtil
                                .getExampleNumberForType(
                                    country.code,
                                    PhoneNumberUtil.PhoneNumberType.MOBILE,
                                )
                                ?.countryCode
                                ?: 7,
                            isOtpEnabled = country.isOtpEnabled
                        )
                    }
                )
            }
        }
    }
}
