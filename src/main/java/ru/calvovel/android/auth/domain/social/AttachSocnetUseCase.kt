/*
 * Forwards a social login result to the repository's attachSocNet, choosing the overload by the
 * kind of result, and returns that call's Either unchanged.
 */
package ru.calvovel.android.auth.domain.social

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
        is SocNetAuthResult.AccessToken -> {
            linkSocNetRepository.attachSocNet(socNet, result.token)
        }
        is SocNetAuthResult.Code -> {
            // Authorization-code results pass the code together with its verifier and redirect
            // URL, all taken from the same result.
            linkSocNetRepository.attachSocNet(
                socNet,
                code = result.code,
                codeVerifier = result.codeVerifier,
                redirectUrl = result.redirectUrl
            )
        }
    }
}
