/*
 * Passes a profile-data update request straight to the repository and returns its result
 * unchanged: either a network failure or the detailed user data the server sent back.
 */
package ru.calvovel.android.account.domain.user.update

import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.user.DetailedUserData
import ru.calvovel.android.network.foundation.models.user.profile.SetUserDataRequest
import ru.calvovel.android.network.foundation.utils.NetworkFailure

internal class SetUserDataUseCase (
    private val userFoundationRepository: UserFoundationRepository
) {
    suspend operator fun invoke(
        request: SetUserDataRequest
    ): Either<NetworkFailure, DetailedUserData> {
        return userFoundationRepository.setUserData(request)
    }
}
