/*
 * Exposes the current user from the repository's user state flow, either as a flow of the nullable
 * user or as a one-off snapshot.
 */
package ru.calvovel.android.account.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.calvovel.android.account.domain.user.UserDbRepository
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.User

@AllOpen
class GetAccountInfoUseCase(
    private val userDbRepository: UserDbRepository
) {
    operator fun invoke(): Flow<User?> {
        return userDbRepository.userStateFlow.map { userState ->
            userState.user
        }
    }

    /**
     * Reads the flow's current value at once; it returns null when the state holds no user.
     */
    fun getValue() = userDbRepository.userStateFlow.value.user
}
