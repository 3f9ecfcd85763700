/*
 * Refreshes the VK token and returns it as Either.Right. If the refresh shows the user must sign
 * in again, it runs VK social authorization instead. Either.Left(null) means the refresh failed
 * for a reason that does not call for re-authorization.
 */
package ru.calvovel.android.authorization.domain.social

import com.vk.id.AccessToken
import com.vk.id.refresh.VKIDRefreshTokenFail
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.utils.Either

class VKRetryOnTokenExpiredScenario(
    private val vkRefreshTokenUseCase: VKRefreshTokenUseCase,
    private val socialAuthUseCase: SocialAuthUseCase
) {
    suspend operator fun invoke(): Either<SocialAuthUseCase.Result?, AccessToken> {
        val result = vkRefreshTokenUseCase.invoke()

        return when (result) {
            is Either.Left -> when (result.value) {
                is VKIDRefreshTokenFail.FailedApiCall,
                is VKIDRefreshTokenFail.FailedOAuthState,
                null -> {
                    Either.Left(null)
                }
                is VKIDRefreshTokenFail.NotAuthenticated,
                is VKIDRefreshTokenFail.RefreshTokenExpired -> {
                    // The Left carries the outcome of authorizing through VKONTAKTE again, not a
                    // token.
                    Either.Left(socialAuthUseCase.invoke(SocNet.VKONTAKTE))
                }
            }
            is Either.Right -> result
        }
    }
}
