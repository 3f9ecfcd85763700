/*
 * Asks the repository whether a login is available and passes its Either result through unchanged,
 * with no mapping of its own.
 */
package ru.calvovel.android.authorization.domain.usecase.auth

import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class CheckLoginAvailableUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(login: String): Either<NetworkFailure, Boolean> =
        repository.checkLoginAvailable(login)
}
