/*
 * Declares a single suspend request for a one-time sid, returning either a NetworkFailure or the
 * response.
 */
package ru.calvovel.android.account.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.auth.OneTimeSidResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface SidRepository {
    suspend fun getOneTimeSid(): Either<NetworkFailure, OneTimeSidResponse>
}
