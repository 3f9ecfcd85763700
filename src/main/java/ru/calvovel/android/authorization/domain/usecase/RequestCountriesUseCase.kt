/*
 * Fetches the allowed countries from the repository and, on success, rebuilds each one with a
 * dialing code taken from libphonenumber's example mobile number for its region code; a failure is
 * passed through unchanged.
 */
package ru.calvovel.android.authorization.domain.usecase

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.authorization.domain.CountryModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RequestCountriesUseCase(
    private val phoneNumberUtil: PhoneNumberUtil,
    private val repository: AuthRepository
) {
    /**
     * needFilter is only forwarded to the repository; the list keeps its order, and an empty list
     * yields an empty Right.
     */
    suspend operator fun invoke(needFilter: Boolean): Either<NetworkFailure, List<CountryModel>> {
        val countriesResult = repository.getAllowedCountries(needFilter)
        return when(countriesResult) {
            is Either.Left -> countriesResult
            is Either.Right -> Either.Right(countriesResult.value.map { country ->
                CountryModel(
                    country.name,
                    country.code,
                    // Dialing code from an example mobile number, 7 when none is known
                    phoneNumberUtil.getExampleNumberForType(country.code, PhoneNumberUtil.PhoneNumberType.MOBILE)?.countryCode ?: 7,
                    country.isOtpEnabled
                )
            })
        }
    }
}
