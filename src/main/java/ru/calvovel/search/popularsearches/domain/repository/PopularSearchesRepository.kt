/*
 * Domain contract that returns popular search strings or a NetworkFailure.
 */
package ru.calvovel.search.popularsearches.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface PopularSearchesRepository {
    suspend fun getFromServer(): Either<NetworkFailure, List<String>>
}
