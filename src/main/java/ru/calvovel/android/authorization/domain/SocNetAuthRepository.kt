/*
 * Contract for social-network sign-in: each suspending call returns either a network failure on
 * the left or the resulting social auth data on the right.
 */
package ru.calvovel.android.authorization.domain

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.authorization.models.SocialAuthData
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface SocNetAuthRepository {
    suspend fun authByToken(
        socNet: SocNet,
        accessToken: String
    ): Either<NetworkFailure, SocialAuthData>

    /**
     * Takes an authorization code with its verifier and redirect URI instead of an access token.
     */
    suspend fun authByCode(
        socNet: SocNet,
        code: String,
        codeVerifier: String,
        redirectUri: String
    ): Either<NetworkFailure, SocialAuthData>
}
