/*
 * Contract for fetching rebills as a domain list, with network failures returned as the Left
 * value.
 */
package ru.calvovel.android.belverex.data

import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface BelverexRebillsRepository {
    suspend fun getRebills(): Either<NetworkFailure, List<RebillDomain>>
}
