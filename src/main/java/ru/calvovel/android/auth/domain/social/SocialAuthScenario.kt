/*
 * Signs a user in through a social network and turns the outcome into an Either for callers. The
 * social step runs first through SocialAuthUseCase. Only if it succeeds does the code log in to
 * the backend with the returned auth result, fetch the user profile, tag its login type and, if
 * needed, merge it with a user already stored. A failure at any stage is wrapped as a
 * CommonNetworkFailure, and analytics record the attempt and then the success or failure. A
 * cancelled social login yields null instead of an error.
 */
package ru.calvovel.android.auth.domain.social

import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.domain.scenario.MergeUsersScenario
import ru.calvovel.android.auth.domain.usecase.RequestUserInfoUseCase
import ru.calvovel.android.auth.analytics.trackLoginAction
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.network.intersection.getErrorMessage

class SocialAuthScenario(
    private val socialAuthUseCase: SocialAuthUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val loginOverSocNetUseCase: LoginOverSocNetUseCase,
    private val requestUserInfoUseCase: RequestUserInfoUseCase,
    private val mergeUsersScenario: MergeUsersScenario,
    private val appAnalytics: AppAnalytics,
    private val logger: Logger
) {
    /**
     * Returns Left on any failure, Right with the final user, or null when the social login is
     * cancelled, so callers must treat null as a silent abort rather than an error. Setting
     * needMerge to false skips merging even when a stored user exists.
     */
    suspend operator fun invoke(
        socNet: SocNet,
        sourceInternal: SourceInternal,
        needMerge: Boolean = true
    ): Either<CommonNetworkFailure, User>? {
        val socNetName = socNet.toString()
        // Suspends until SocialAuthUseCase yields exactly one result, and each of its three
        // outcomes picks one of the branches below.
        return when (val socialAuthResult = socialAuthUseCase(socNet)) {
            is SocialAuthUseCase.Result.Success -> {
                logger.i("logs4support:: User successfully authorised with $socNet. Trying to login in Litres")
                logger.i("logs4support:: User authorisation in Litres with $socNet started.")
                // Login analytics start only after the social step succeeds, so a cancelled or
                // failed social login produces no attempt event.
                appAnalytics.trackLoginAction()
                appAnalytics.trackLoginAttempt(socNetName)
                val socialLoginResult = loginOverSocNetUseCase(
                    socNet,
                    socialAuthResult.socNetAuthResult,
                    sourceInternal
                )
                // Chains the backend login and the profile request: the first Left stops the chain
                // and is wrapped as a Foundation failure, so a failed login never requests user
                // info.
                val resultUser = when (socialLoginResult) {
                    is Either.Left -> Either.Left(CommonNetworkFailure.Foundation(socialLoginResult.value))
                    is Either.Right -> {
                        val requestResult = requestUserInfoUseCase(socialLoginResult.value)
                        when (requestResult) {
                            is Either.Left -> Either.Left(CommonNetworkFailure.Foundation(requestResult.value))
                            is Either.Right -> {
                                val user = requestResult.value
                                // Numeric login type codes stored on the user
                                user.loginType = when (socNet) {
                                    SocNet.VKONTAKTE -> 2
                                    SocNet.OK -> 3
                                    SocNet.MAILRU -> 5
                                    SocNet.GOOGLE_PLUS -> 6
                                    SocNet.SBERBANK -> 8
                                    SocNet.YANDEX -> 11
                                }
                                // If a user is already stored and needMerge is true, the merge
                                // scenario's result replaces the fetched user. For example, with
                                // needMerge false, or with no stored user, the fetched user is
                                // returned as is.
                                val prevUser = getUserUseCase()
                                if (prevUser != null && needMerge) {
                                    mergeUsersScenario(prevUser, user)
                                } else {
                                    Either.Right(user)
                                }
                            }
                        }
                    }
                }
                // Every outcome of the chain, merge failures included, passes through this one
                // place for logging and for the success or fail analytics.
                when (resultUser) {
                    is Either.Left -> {
                        logger.i("logs4support:: User authorisation in Litres with $socNet failed ${resultUser.value}")
                        // The fail event carries the error message together with the social
                        // network name.
                        appAnalytics.trackLoginFail(mapOf("error" to resultUser.value.getErrorMessage(), "socnet" to socNetName))
                        Either.Left(resultUser.value)
                    }
                    is Either.Right -> {
                        appAnalytics.trackLoginSuccess(socNetName)
                        logger.i(
                            "logs4support:: User authorisation in Litres with $socNet completed for ${resultUser.value}"
                        )
                        Either.Right(resultUser.value)
                    }
                }
            }
            is SocialAuthUseCase.Result.Error -> {
                // A social-side error never reaches the backend. Its code and message are wrapped
                // as a Catalit CodeFailure, so callers still get a CommonNetworkFailure.
                logger.i(
                    "logs4support:: User authorisation with $socNet failed." +
                            " Error code: ${socialAuthResult.code}, message: ${socialAuthResult.message}"
                )
                Either.Left(
                    CommonNetworkFailure.Catalit(
                        CatalitNetworkFailure.CodeFailure(
                            socialAuthResult.code,
                            socialAuthResult.message
                        )
                    )
                )
            }
            SocialAuthUseCase.Result.Cancelled -> {
                // Cancellation is only logged: it returns null and sends no fail analytics.
                logger.i("logs4support:: User authorisation with $socNet was canceled.")
                null
            }
        }
    }
}
