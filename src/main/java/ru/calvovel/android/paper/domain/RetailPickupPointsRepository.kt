/*
 * Declares a suspending lookup of retail pickup points for a city, yielding a network failure or a
 * list of points.
 */
package ru.calvovel.android.paper.domain

import ru.calvovel.android.core.models.retail.RetailPickupPointDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface RetailPickupPointsRepository {
    /**
     * Cost and weight are passed as plain strings.
     */
    suspend fun getRetailPickupPointList(cityId: String, cost: String, weight: String): Either<NetworkFailure, List<RetailPickupPointDomain>>
}
