/*
 * Updates the current user's profile on the server and, on success, spreads the change through the
 * app. The suspend invoke reads the current user and stored credentials, sends the request, maps
 * the response into a User, saves it with rebuilt credentials, asks for a backup and sends an
 * update notification. invokeJava runs the same flow in a coroutine and reports the outcome to a
 * callback on the UI dispatcher.
 */
package ru.calvovel.android.account.domain.user.update

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.user.FullUpdateUserUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.models.user.profile.SetUserDataRequest
import ru.calvovel.android.network.foundation.models.user.toUser
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage

class UpdateUserInfoScenario internal constructor(
    private val getUserUseCase: GetUserUseCase,
    private val getUserCredentialsUseCase: GetUserCredentialsUseCase,
    private val fullUpdateUserUseCase: FullUpdateUserUseCase,
    private val setUserDataUseCase: SetUserDataUseCase,
    private val loginDependencyProvider: LoginDependencyProvider,
    private val userNotifyProvider: UserNotifyProvider,
    private val logger: Logger,
    private val userAccountScope: UserAccountScope,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {

    suspend operator fun invoke(
        request: SetUserDataRequest
    ): Either<NetworkFailure, User>? = userAccountScope.link {
        // Without a current user or stored credentials nothing is sent and the block ends with
        // null.
        val oldUser = getUserUseCase() ?: return@link null
        val credentials = getUserCredentialsUseCase() ?: return@link null
        logger.i("logs4support::", "Info update process started for $oldUser")
        // The request goes out before anything local changes, so a failure leaves the stored user
        // as it was.
        val result = setUserDataUseCase(request)
        // A Left failure is handed back unchanged; only a Right leads to local updates.
        when (result) {
            is Either.Left -> result
            is Either.Right -> {
                // The auto-user flag is carried over from the old user when the response is
                // mapped.
                val newUser = result.value.toUser(oldUser.isAutoUser())
                logger.i("logs4support::", "Info update process completed for $newUser")
                // Session id, password and login type come from the stored credentials, and the
                // login from the old user, not from the response.
                val creds = UserAuthCredentials(
                    credentials.sid,
                    oldUser.login,
                    credentials.password,
                    credentials.loginType
                )
                // Saving comes first, then the backup request, then the notification, then the
                // Right result.
                fullUpdateUserUseCase(
                    user = newUser,
                    authCredentials = creds
                )
                loginDependencyProvider.requestBackup()
                userNotifyProvider.notifyUserUpdate(newUser)
                Either.Right(newUser)
            }
        }
    }

    @Deprecated("Используй suspend версию без коллбеков и мапы")
    fun invokeJava(
        params: SetUserDataRequest,
        listener: AccountManager.UpdateUserListener?,
    ) {
        // Launched in the account scope, so this returns at once and the callback comes later.
        userAccountScope.launch {
            // A null result means the flow stopped early, and the listener is then never called.
            invoke(params)?.let { result ->
                withContext(coroutineDispatcherProvider.ui()) {
                    when (result) {
                        is Either.Left -> {
                            val failure = result.value
                            // A failure without a code is reported as -1; a null listener drops
                            // the outcome.
                            listener?.updateFailure(
                                failure.getCodeOrNull() ?: -1,
                                failure.getErrorMessage()
                            )
                        }
                        is Either.Right -> listener?.updateSuccess()
                    }
                }
            }
        }
    }
}
