/*
 * Runs a login through an external social network. It starts only when no social login is recorded
 * in the shared status holder and the splash screen is not the current activity. It records the
 * network as the current login and calls the social auth scenario. It then maps the three possible
 * results, a failure, an authorized user or null, onto the matching notify provider call, and
 * clears the recorded login in a finally block.
 */
package ru.calvovel.android.auth.domain.toplevel

import ru.calvovel.android.account.managers.AuthLoginInfo
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.domain.AuthStatusHolder
import ru.calvovel.android.auth.domain.social.SocialAuthScenario
import ru.calvovel.android.core.lifecycle.ActivitiesEnum
import ru.calvovel.android.core.lifecycle.ActivityRecognizer
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.intersection.getCodeOrNull
import ru.calvovel.android.network.intersection.getErrorMessage

/**
 * Scenario of authorization using external social network.
 */
class AuthUsingSocnetScenario(
    private val socialAuthScenario: SocialAuthScenario,
    private val authStatusHolder: AuthStatusHolder,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider,
    private val activityRecognizer: ActivityRecognizer,
    private val logger: Logger
) {
    suspend operator fun invoke(
        socNet: SocNet,
        needMerge: Boolean = true,
        sourceInternal: SourceInternal = SourceInternal.Unknown
    ) {
        // Не запускаем авторизацию, если уже идет авторизация через соцсеть или открыт сплэш
        if (authStatusHolder.loginInfo() is AuthLoginInfo.UserAuthorization.Socnet ||
            activityRecognizer.isThatActivity(ActivitiesEnum.SPLASH_ACTIVITY)
        ) return
        // The guard above checks only for a social login, so a recorded pin login does not stop
        // this one and is replaced here.
        authStatusHolder.setLoginInfo(AuthLoginInfo.UserAuthorization.Socnet(socNet))
        logger.i("logs4support:: User authorisation with $socNet started. Merging: $needMerge")
        try {
        when (val eitherResult =
            socialAuthScenario.invoke(socNet, sourceInternal, needMerge)) {
            is Either.Left -> {
                // The network's string form names the source, and a failure without a code is
                // reported as -1.
                authorizationNotifyProvider
                    .notifyDidFailToLogin(socNet.toString(), eitherResult.value.getCodeOrNull() ?: -1, eitherResult.value.getErrorMessage())
            }
            is Either.Right -> {
                // The network is passed along so observers can tell which social network completed
                // the login.
                authorizationNotifyProvider.notifyUserDidLogin(eitherResult.value, socNet)
            }
            // A null result is reported as a cancel for this network, not as a failure.
            null -> authorizationNotifyProvider.notifySocnetCancel(socNet)
        }
        } finally {
        // Cleared after success, failure, cancel or an exception alike, so the next social login
        // is allowed to start.
        authStatusHolder.setLoginInfo(null)
        }
    }
}
