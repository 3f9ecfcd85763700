/*
 * Suspends until the user state flow reaches Ready. It returns that state's user and then stops
 * collecting.
 */
package ru.calvovel.android.account.domain.user

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

class GetUserUseCase(
    private val userDbRepository: UserDbRepository,
) {
    suspend operator fun invoke() = userDbRepository.userStateFlow
        .filterIsInstance<UserState.Ready>()
        .first().user
}
