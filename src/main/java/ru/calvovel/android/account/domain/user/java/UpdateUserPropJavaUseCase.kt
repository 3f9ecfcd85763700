/*
 * Starts a user-record update through the repository on the IO dispatcher in the application-wide
 * scope, then runs the caller's callback on the UI dispatcher, so a caller that cannot suspend
 * gets a completion signal without blocking.
 */
package ru.calvovel.android.account.domain.user.java

import com.j256.ormlite.dao.Dao
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.user.UserDbRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User

@Deprecated(
    message = "Используйте не блокирующую версию",
    replaceWith = ReplaceWith("UpdateUserPropUseCase")
)
class UpdateUserPropJavaUseCase(
    private val userDbRepository: UserDbRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val applicationScopeProvider: ApplicationScopeProvider,
) {

    operator fun invoke(block: (Dao<User, Long>) -> User, callback: () -> Unit) {
        // The application scope owns this job rather than the caller, so the job outlives the
        // caller, and invoke returns without waiting for the update.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            userDbRepository.updateUserProp(block)
            // Reached only if updateUserProp returns normally; if it throws, the callback never
            // runs.
            withContext(coroutineDispatcherProvider.ui()) {
                callback.invoke()
            }
        }
    }
}
