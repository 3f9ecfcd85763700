/*
 * Routes a social network authorization result to the repository's attach call, picking the
 * overload by the form of the result: a bare access token, or an authorization code with its code
 * verifier and redirect URL.
 */
package ru.calvovel.android.authorization.domain.social

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.account.socnet.SocNetAuthResult
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class AttachSocnetUseCase(
        private val linkSocNetRepository: LinkSocNetRepository,
) {

    suspend operator fun invoke(
            socNet: SocNet,
            result: SocNetAuthResult
    ): Either<NetworkFailure, Unit> = when (result) {
        is SocNetAuthResult.AccessToken -> linkSocNetRepository.attachSocNet(socNet, result.token)
        is SocNetAuthResult.Code -> linkSocNetRepository.attachSocNet(socNet, result.code, result.codeVerifier, result.redirectUrl)
    }
}
