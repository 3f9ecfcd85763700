/*
 * Signs in through a social network, either by exchanging an authorization code with its verifier
 * and redirect URI or by an access token; both return Either with a failure.
 */
package ru.calvovel.android.auth.domain

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface SocNetAuthRepository {
    suspend fun authByCode(
        socNet: SocNet,
        code: String,
        codeVerifier: String,
        redirectUri: String,
    ): Either<NetworkFailure, String>
    suspend fun authByToken(socNet: SocNet, accessToken: String): Either<NetworkFailure, String>
}
