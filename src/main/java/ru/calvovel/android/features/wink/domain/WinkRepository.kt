/*
 * Declares how a wink subscription is activated, reporting a network failure or success as Either.
 */
package ru.calvovel.android.features.wink.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface WinkRepository {
    suspend fun activateWinkSubscription(): Either<NetworkFailure, Unit>
}
