/*
 * Fetches from the repository the auth method for a given UserAuthLogin and returns the
 * repository's Either result as is, with failures left unmapped.
 */
package ru.calvovel.android.authorization.domain.usecase.auth

import ru.calvovel.android.authorization.domain.AuthMethodModel
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetAuthMethodUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(userAuthLogin: UserAuthLogin): Either<NetworkFailure, AuthMethodModel> =
        repository.getAuthMethod(userAuthLogin)
}
