/*
 * Asks the repository whether a phone number in a given country is available and narrows any
 * failure to CheckPhoneFailure. An HTTP 400 becomes InvalidPhoneNumber. Every other HTTP status
 * and every non-HTTP failure is wrapped unchanged in Network.
 */
package ru.calvovel.android.authorization.domain.usecase.auth

import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class CheckPhoneAvailableUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(
        phone: String,
        country: String,
    ): Either<CheckPhoneFailure, Boolean> {
        val checkPhoneResult = repository.checkPhoneAvailable(phone, country)
        return when (checkPhoneResult) {
            is Either.Left -> Either.Left(
                when (checkPhoneResult.value) {
                    is NetworkFailure.HttpFailure -> {
                        // The cast succeeds because the outer branch already matched HttpFailure.
                        // For example, a 500 here falls to Network.
                        when ((checkPhoneResult.value as NetworkFailure.HttpFailure).code) {
                            INVALID_PHONE_CODE -> CheckPhoneFailure.InvalidPhoneNumber
                            else -> CheckPhoneFailure.Network(checkPhoneResult.value)
                        }
                    }
                    else -> CheckPhoneFailure.Network(checkPhoneResult.value)
                }
            )
            is Either.Right -> checkPhoneResult
        }
    }

    companion object {
        @Deprecated("")
        const val INVALID_PHONE_CODE = 400
    }
}
