/*
 * Runs one social-network login at a time and reports how it ends. The shared AuthStatusHolder
 * status blocks a second run and is set for the whole attempt. The actual sign-in goes to
 * SocialAuthScenario. A success stores the returned credentials and announces the user, a failure
 * announces the error code and message, and the status is cleared afterwards.
 */
package ru.calvovel.android.authorization.domain.toplevel

import ru.calvovel.android.account.domain.credentials.UpdateUserAuthCredentialsUseCase
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.account.managers.LoginLogoutProgressStatus
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.social.SocialAuthScenario
import ru.calvovel.android.authorization.models.AuthProfileCombined
import ru.calvovel.android.core.lifecycle.ActivitiesEnum
import ru.calvovel.android.core.lifecycle.ActivityRecognizer
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage

class AuthUsingSocnetScenario(
    private val socialAuthScenario: SocialAuthScenario,
    private val authStatusHolder: AuthStatusHolder,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider,
    private val activityRecognizer: ActivityRecognizer,
    private val logger: Logger,
    private val updateUserAuthCredentialsUseCase: UpdateUserAuthCredentialsUseCase
) {
    /**
     * Returns null when the request is skipped by the guard below; otherwise it returns the social
     * scenario's result unchanged, which can itself be null.
     */
    suspend operator fun invoke(
        socNet: SocNet,
        needMerge: Boolean,
        sourceInternal: SourceInternal = SourceInternal.Unknown,
        sendAuthAnalytic: Boolean
    ): Either<NetworkFailure, AuthProfileCombined>? {
        // Ignore the request while a social login is already running or the splash screen is shown
        if (authStatusHolder.loginLogoutStatus is LoginLogoutProgressStatus.UserAuthorization.Socnet ||
            activityRecognizer.isThatActivity(ActivitiesEnum.SPLASH_ACTIVITY)) {
            // Returning before the status assignment leaves any running login's Socnet marker in
            // place, so the ongoing attempt stays guarded.
            return null
        }
        // Set before entering try, so every later call during this attempt sees the Socnet status
        // and is skipped.
        authStatusHolder.loginLogoutStatus = LoginLogoutProgressStatus.UserAuthorization.Socnet(socNet)

        try {
            logger.i("logs4support::", "User authorisation with $socNet started. Merging: $needMerge")
            val result = socialAuthScenario(socNet, sourceInternal, needMerge, sendAuthAnalytic)
            when (result) {
                is Either.Left -> {
                    // A failure without a code is reported as -1, for example a failure whose
                    // getCodeOrNull yields null.
                    authorizationNotifyProvider.notifyDidFailToLogin(
                        socNet.toString(),
                        result.value.getCodeOrNull() ?: -1,
                        result.value.getErrorMessage()
                    )
                }
                is Either.Right -> {
                    // Credentials are updated before listeners are told of the login, so this
                    // order holds for anything reacting to the notification.
                    updateUserAuthCredentialsUseCase(result.value.userAuthCredentials)
                    authorizationNotifyProvider.notifyUserDidLogin(result.value.user, socNet)
                }
                // A null result sends no notification and is still returned to the caller.
                null -> {}
            }
            return result
        } finally {
            // Cleared on every path, including when the social scenario throws or is cancelled.
            authStatusHolder.loginLogoutStatus = null
        }
    }
}
