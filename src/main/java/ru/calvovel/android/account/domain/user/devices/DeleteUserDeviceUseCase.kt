/*
 * Deletes one of the user's devices by id through the foundation repository, yielding either a
 * network failure or Unit on success.
 */
package ru.calvovel.android.account.domain.user.devices

import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class DeleteUserDeviceUseCase(
    private val userFoundationRepository: UserFoundationRepository,
) {

    suspend operator fun invoke(deviceId: String): Either<NetworkFailure, Unit> {
        return userFoundationRepository.deleteUserDevice(deviceId)
    }
}
