/*
 * Sets a new password for a user. ChangePasswordScenario first checks and applies the password
 * pair. Only on success are the in-memory User, the stored user props, a backup request and an
 * update notification handled, in that order, and the same User is returned. invokeJava wraps this
 * for callback-based callers: it runs the work on the io dispatcher in appScope and reports back
 * to the listener on the ui dispatcher.
 */
package ru.calvovel.android.auth.domain.toplevel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.di.requestBackup
import ru.calvovel.android.account.domain.user.UpdateUserPropUseCase
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.auth.core.models.failures.AuthSetNewPasswordFailure
import ru.calvovel.android.auth.domain.usecase.ChangePasswordScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger

class UpdateUserPasswordScenario(
    private val changePasswordScenario: ChangePasswordScenario,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val updateUserPropUseCase: UpdateUserPropUseCase,
    private val userNotifyProvider: UserNotifyProvider,
    private val logger: Logger,
    private val appScope: CoroutineScope,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {

    suspend operator fun invoke(
        user: User,
        password: String,
        repeatPassword: String
    ): Either<AuthSetNewPasswordFailure, User> {
        val setNewPasswordResult = changePasswordScenario(
            password = password,
            confirmPassword = repeatPassword
        )

        // A failure is returned unchanged, so none of the local updates below run.
        when (setNewPasswordResult) {
            is Either.Left -> {
                return setNewPasswordResult
            }

            is Either.Right -> {
                // The User object is changed in place before it is saved, so the saved action and
                // the notification both see the new password.
                user.setPassword(password)

                updateUserPropUseCase(
                    UserPasswordUpdateAction(
                        user = user,
                        password = password,
                        scenario = this
                    )
                )

                // The backup request and the notification run only after the prop update call has
                // returned.
                accountDependencyProvider.requestBackup()
                userNotifyProvider.notifyUserUpdate(user)

                return Either.Right(user)
            }
        }
    }

    /**
     * Обновление пароля у пользователя
     */
    @Deprecated("Используйте suspend версию")
    fun invokeJava(
        user: User,
        password: String,
        repeatPassword: String,
        listener: AccountManager.UpdateUserListener
    ) {
        // The work is launched in appScope, so it is not tied to the caller's lifetime and this
        // method returns at once.
        appScope.launch(coroutineDispatcherProvider.io()) {
            val result = invoke(user, password, repeatPassword)
            // The switch to the ui dispatcher makes the listener callbacks run there rather than
            // on io.
            withContext(coroutineDispatcherProvider.ui()){
                when(result){
                    is Either.Left -> {
                        // Every failure is reported with the same fixed code, with the failure's
                        // toString as the message.
                        listener.updateFailure(101015, result.value.toString())
                    }
                    is Either.Right -> {
                        listener.updateSuccess()
                    }
                }
            }
        }
    }
}
