/*
 * Fetches the user's device list from the foundation repository, passing through either a network
 * failure or the list of domain devices.
 */
package ru.calvovel.android.account.domain.user.devices

import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetUserDevicesUseCase(
    private val userFoundationRepository: UserFoundationRepository,
) {
    suspend operator fun invoke(): Either<NetworkFailure, List<UserDeviceDomain>> {
        return userFoundationRepository.getUserDevices()
    }
}
