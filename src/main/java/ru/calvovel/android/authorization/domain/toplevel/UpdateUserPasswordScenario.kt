package ru.calvovel.android.authorization.domain.toplevel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.account.domain.credentials.UserCredentialsRepository
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.authorization.domain.CredentialManagerRepository
import ru.calvovel.android.authorization.domain.usecase.ChangePasswordScenario
import ru.calvovel.android.authorization.models.failures.AuthSetNewPasswordFailure
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.Either

class UpdateUserPasswordScenario(
    private val changePasswordScenario: ChangePasswordScenario,
    private val loginDependencyProvider: LoginDependencyProvider,
    private val userNotifyProvider: UserNotifyProvider,
    private val appScope: CoroutineScope,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val credManagerRepository: CredentialManagerRepository,
    private val sidRepository: UserCredentialsRepository
) {
    suspend operator fun invoke(user: User, password: String, repeatPassword: String) : Either<AuthSetNewPasswordFailure,  User> {
        // A failed password change returns its failure at once, so nothing is saved, backed up or
        // notified.
        when (val changeResult = changePasswordScenario(password, repeatPassword)) {
            is Either.Left -> return changeResult
            is Either.Right -> Unit
        }
        // Credentials are saved only when the user has a non-empty email, because the email serves
        // as the login key.
        user.email?.takeIf { it.isNotEmpty() }?.let {
            credManagerRepository.saveCredential(it, password)
        }
        // Stored credentials take the new password before the backup is requested, so the backup
        // carries the new password.
        sidRepository.updatePassword(password)
        loginDependencyProvider.requestBackup()
        userNotifyProvider.notifyUserUpdate(user)
        return Either.Right(user)
    }

    @Deprecated("Используйте suspend версию")
    fun invokeJava(user: User, password: String, repeatPassword: String, listener: AccountManager.UpdateUserListener) {
        // Runs in appScope, so the work outlives the caller; the listener is always called on the
        // ui dispatcher.
        appScope.launch(coroutineDispatcherProvider.io()) {
            val result = invoke(user, password, repeatPassword)
            withContext(coroutineDispatcherProvider.ui()) {
                when (result) {
                    is Either.Left -> {
                        // Every failure type is reported with the same code, 101015; the failure
                        // text is the only thing that tells them apart.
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
