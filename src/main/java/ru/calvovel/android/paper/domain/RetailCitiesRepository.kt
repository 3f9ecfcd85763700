/*
 * Declares a suspending lookup of retail city suggestions that yields either a network failure or
 * a list of cities.
 */
package ru.calvovel.android.paper.domain

import ru.calvovel.android.core.models.retail.RetailCityDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface RetailCitiesRepository {
    suspend fun getRetailCitiesSuggestList(query: String?): Either<NetworkFailure, List<RetailCityDomain>>
}
