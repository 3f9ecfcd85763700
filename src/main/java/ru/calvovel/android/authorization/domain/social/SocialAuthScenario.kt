/*
 * Signs a user in through a social network and returns the resulting profile with its credentials.
 * invoke first runs the social sign-in. On success it sends analytics, optionally backs up reader
 * settings, logs in with the social result to get a sid, and requests user info. It then either
 * builds social credentials directly or merges the social account with the locally stored user.
 * Login failures are logged, reported to analytics and returned as Left, a failed social step
 * becomes an HttpFailure, and cancellation yields null.
 */
package ru.calvovel.android.authorization.domain.social

import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.authorization.domain.scenario.BackupUserReaderSettingsUseCase
import ru.calvovel.android.authorization.domain.scenario.MergeUsersScenario
import ru.calvovel.android.authorization.domain.usecase.RequestUserInfoUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.MergeType
import ru.calvovel.android.authorization.models.AuthProfileCombined
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.LoginType
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getErrorMessage

/**
 * Keeps no state beyond its injected collaborators, so each invoke call runs the whole flow from
 * scratch.
 */
class SocialAuthScenario(
    private val socialAuthUseCase: SocialAuthUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val loginOverSocNetUseCase: LoginOverSocNetUseCase,
    private val requestUserInfoUseCase: RequestUserInfoUseCase,
    private val getUserCredentialsUseCase: GetUserCredentialsUseCase,
    private val mergeUsersScenario: MergeUsersScenario,
    private val backupUserReaderSettingsUseCase: BackupUserReaderSettingsUseCase,
    private val appAnalytics: AppAnalytics,
    private val analyticManager: AnalyticManager,
    private val logger: Logger
) {
    /**
     * Maps each network one-to-one to a login type. The when has no else branch, so adding a
     * SocNet value stops compilation until it is mapped here.
     */
    private fun SocNet.toLoginType(): LoginType = when (this) {
        SocNet.VKONTAKTE -> LoginType.Vk
        SocNet.OK -> LoginType.Ok
        SocNet.GOOGLE_PLUS -> LoginType.GooglePlus
        SocNet.MAILRU -> LoginType.MailRu
        SocNet.SBERBANK -> LoginType.Sberbank
        SocNet.YANDEX -> LoginType.Yandex
    }

    /**
     * Returns Right with the profile on success, Left with a failure when the social step or any
     * later step fails, and null only when the user cancels the social sign-in.
     */
    suspend operator fun invoke(
        socNet: SocNet,
        sourceInternal: SourceInternal,
        needMerge: Boolean,
        sendAuthAnalytic: Boolean
    ): Either<NetworkFailure, AuthProfileCombined>? = when (val result = socialAuthUseCase(socNet)) {
        is SocialAuthUseCase.Result.Success -> {
            logger.i(TAG, "User successfully authorised with $socNet. Trying to login in Litres")

            logger.i(TAG, "User authorisation in Litres with $socNet started.")

            val socNetName = socNet.toString()
            // These events are sent before the login attempt, so they are recorded whatever the
            // outcome; the af_auth event carries no parameters.
            analyticManager.trackEvent("af_auth", mapOf())
            appAnalytics.trackLoginAttempt(socNetName)

            // The backup runs only when a merge is requested. It happens before the login call, so
            // it runs even if that login later fails.
            if (needMerge) {
                backupUserReaderSettingsUseCase()
            }

            val socNetAuthResult = result.socNetAuthResult
            // Each step runs only if the previous one returned Right. The first Left, from login,
            // user info or merge, skips the rest and goes straight to the failure branch of fold.
            loginOverSocNetUseCase(
                socNet,
                socNetAuthResult,
                sourceInternal,
                sendAuthAnalytic
            )
                .flatMap { sid ->
                    requestUserInfoUseCase(sid).flatMap { info -> val userInfo = info

                        val userLTLocal = getUserUseCase()
                        val userAuthCredentialsLTLocal =
                            getUserCredentialsUseCase()
                        // A merge needs a local user, local credentials and needMerge all at once.
                        // If any one is missing, the plain social profile is returned. For
                        // example, needMerge true but no stored credentials still gives the
                        // unmerged profile.
                        if (userLTLocal == null || !needMerge || userAuthCredentialsLTLocal == null) {
                            // Social credentials carry no password of their own, so an empty
                            // string is used.
                            val password = ""
                            val credentials = UserAuthCredentials(
                                sid,
                                userInfo.login,
                                password,
                                socNet.toLoginType()
                            )
                            val authorisedProfile = AuthProfileCombined(userInfo, credentials)
                            return@flatMap Either.Right(authorisedProfile)
                        }
                        // A local user is logged in and merging was requested: merge it with the social account
                        val userAuthCredentialsSocNet = UserAuthCredentials(
                            sid,
                            userInfo.login,
                            "",
                            socNet.toLoginType()
                        )
                        // The merge result becomes this flatMap's result, so a failed merge is
                        // reported through the same failure branch as a failed login.
                        mergeUsersScenario(
                            userLTLocal,
                            userInfo,
                            userAuthCredentialsLTLocal,
                            userAuthCredentialsSocNet,
                            MergeType.DEFAULT
                        )
                    }
                }
                .fold(ifLeft = { error ->
                    logger.i(
                        tag = TAG,
                        message = "User authorisation in Litres with $socNet failed $error"
                    )
                    val errorMessage = error.getErrorMessage()
                    appAnalytics.trackLoginFail(
                        mapOf(
                            "error" to errorMessage,
                            "socnet" to socNetName
                        )
                    )
                    return Either.Left(error)
                }) { profile ->
                    appAnalytics.trackLoginSuccess(
                        socNetName
                    )

                    logger.i(
                        TAG,
                        "User authorisation in Litres with $socNet completed for $profile"
                    )

                    // Both fold branches return from invoke directly, so the value of fold itself
                    // is never used.
                    return Either.Right(profile)
                }
        }
        is SocialAuthUseCase.Result.Error -> {
            logger.i(
                tag = TAG,
                message = "User authorisation with $socNet failed. Error code: ${result.code}, " +
                    "message: ${result.message}"
            )
            // This exception only fills the exception field of HttpFailure. The code and message
            // come from the social result.
            val exception = Exception("unknown object")
            Either.Left(
                NetworkFailure.HttpFailure(
                    result.code,
                    result.message,
                    exception = exception
                )
            )
        }
        // Cancellation sends no analytics and returns null rather than a Left, which keeps it
        // separate from a failure for the caller.
        SocialAuthUseCase.Result.Cancelled -> {
            logger.i(TAG, "User authorisation with $socNet was canceled.")
            null
        }
    }

    companion object {
        /**
         * Shared tag for every log call in this class.
         */
        private const val TAG = "logs4support::"
    }
}
