/*
 * Contract for linking and unlinking social networks. Each call returns NetworkFailure or Unit
 * through Either. Attaching takes either an authorization code with its verifier and redirect URL,
 * or a token.
 */
package ru.calvovel.android.auth.domain.social

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface LinkSocNetRepository {

    suspend fun attachSocNet(
        socNet: SocNet,
        code: String,
        codeVerifier: String,
        redirectUrl: String
    ): Either<NetworkFailure, Unit>

    suspend fun attachSocNet(socNet: SocNet, token: String): Either<NetworkFailure, Unit>

    suspend fun detachSocNet(socNet: SocNet): Either<NetworkFailure, Unit>
}
