/*
 * Performs a full user update for callers that cannot suspend: invoke returns at once and signals
 * completion through a callback. The write runs on the IO dispatcher in the application-wide
 * scope, so it is not bound to the caller's lifetime; the sid removal and callback follow on the
 * UI dispatcher.
 */
package ru.calvovel.android.account.domain.user.java

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.user.UserDbRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User

@Deprecated(replaceWith = ReplaceWith("FullUpdateUserUseCase"), message = "Используйте не блокирующую версию")
class FullUpdateUserJavaUseCase(
    private val userDbRepository: UserDbRepository,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    operator fun invoke(user: User, callback: () -> Unit) {
        applicationScopeProvider.getApplicationScope().launch(coroutineDispatcherProvider.io()) {
            // If this throws, the steps below are skipped and the callback is never called.
            userDbRepository.fullUpdateUser(user)
            withContext(coroutineDispatcherProvider.ui()) {
                accountDependencyProvider.removeAuthSid()
                callback()
            }
        }
    }
}
