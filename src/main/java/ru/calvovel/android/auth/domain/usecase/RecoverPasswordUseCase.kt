/*
 * Runs a password recovery request for a mail address and reports the outcome through
 * authorizationNotifyProvider instead of returning it. The suspend invoke calls the repository
 * with fixed anonymous credentials and logs each step under the support sub-tag. It maps Left to
 * notifyRecoverFail with the failure's code and message, and Right to notifyRecoverSuccess.
 * invokeJava wraps the same call in a coroutine on userAccountScope for callers that cannot
 * suspend.
 */
package ru.calvovel.android.auth.domain.usecase

import kotlinx.coroutines.launch
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.auth.domain.AuthRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.intersection.errorCode
import ru.calvovel.android.network.intersection.errorMessage

class RecoverPasswordUseCase(
    private val authRepository: AuthRepository,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider,
    private val logger: Logger,
    private val userAccountScope: UserAccountScope,
) {

    suspend operator fun invoke(
        mail: String,
        type: Int,
    ) {
        logger.i(subTag = "logs4support:: ", "Password recovery started for $mail")
        when (val result = authRepository.recoverPassword(
            login = ANONYMOUS_LOGIN,
            password = ANONYMOUS_PWD,
            mail = mail,
            type = type,
        )) {
            is Either.Left -> {
                logger.i(
                    subTag = "logs4support:: ",
                    "Password recovery failed for $mail with failure: ${result.value}"
                )
                // The code and message are read from the failure value and passed to the notify
                // call unchanged.
                val errorCode = result.value.errorCode
                val errorMessage = result.value.errorMessage
                authorizationNotifyProvider.notifyRecoverFail(
                    errorCode,
                    errorMessage,
                )
            }

            is Either.Right -> {
                logger.i(subTag = "logs4support:: ", "Password recovery succeeded for $mail")
                authorizationNotifyProvider.notifyRecoverSuccess()
            }
        }
    }

    @Deprecated(
        message = "Use suspend version",
        replaceWith = ReplaceWith("invoke(mail, type)")
    )
    fun invokeJava(
        mail: String,
        type: Int,
    ) {
        // Returns at once without exposing the launched job, so the caller learns the result only
        // through the notify provider.
        userAccountScope.launch {
            invoke(mail, type)
        }
    }


    /**
     * These fixed credentials are sent with every recovery request in place of a real login.
     */
    internal companion object {
        @Deprecated("")
        const val ANONYMOUS_LOGIN = "Anonymous"

        @Deprecated("")
        const val ANONYMOUS_PWD = "0"
    }
}
