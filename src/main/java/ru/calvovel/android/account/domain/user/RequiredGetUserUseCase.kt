/*
 * Returns the current user synchronously from the repository's state flow, blocking the calling
 * thread until that state is Ready or Failed. Ready yields its user, which may be null, and Failed
 * is rethrown as a RuntimeException.
 */
package ru.calvovel.android.account.domain.user

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import ru.calvovel.android.account.domain.user.UserState.Failed
import ru.calvovel.android.account.domain.user.UserState.Initialize
import ru.calvovel.android.account.domain.user.UserState.Ready
import ru.calvovel.android.core.models.User

class RequiredGetUserUseCase(
    private val userDbRepository: UserDbRepository,
) {
    /**
     * Не используйте в цепочках [suspend] методов!
     */
    operator fun invoke(): User? {
        val user = userDbRepository.userStateFlow.value
            .takeIf { it is Ready || it is Failed }
            ?: runBlocking {
                userDbRepository.userStateFlow
                    .filter {
                        it is Ready || it is Failed
                    }
                    .first()
            }
        return when (user) {
            // The filter above drops Initialize, so this branch is never reached.
            Initialize -> error("Не можем войти в это состояние")
            is Failed -> throw RuntimeException(user.exception)
            is Ready -> user.user
        }
    }
}
