/*
 * Asks the repository whether a phone number in a given country is available, passing a successful
 * answer through and narrowing any failure to CheckPhoneFailure. An HTTP 400 means the number is
 * invalid, and every other failure is wrapped as Network.
 */
package ru.calvovel.android.auth.domain.usecase.auth

import ru.calvovel.android.auth.domain.AuthRepository
import ru.calvovel.android.auth.domain.usecase.auth.CheckPhoneFailure.InvalidPhoneNumber
import ru.calvovel.android.auth.domain.usecase.auth.CheckPhoneFailure.Network
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class CheckPhoneAvailableUseCase(
    private val repository: AuthRepository
) {
    suspend operator fun invoke(phone: String, country: String): Either<CheckPhoneFailure, Boolean> =
        when (val result = repository.checkPhoneAvailable(phone, country)) {
            is Either.Left -> Either.Left(
                if (result.value is NetworkFailure.HttpFailure) {
                    // For example, an HttpFailure with code 400 becomes InvalidPhoneNumber, while
                    // code 500 becomes Network holding that failure.
                    if (result.value.code == INVALID_PHONE_CODE) {
                        InvalidPhoneNumber
                    } else {
                        Network(result.value)
                    }
                } else {
                    Network(result.value)
                }
            )
            is Either.Right -> result
        }

    companion object {
        private const val INVALID_PHONE_CODE = 400
    }
}
