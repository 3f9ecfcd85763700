/*
 * Contract for loading one retail pickup point by id, yielding a network failure or the domain
 * model; callers need a coroutine.
 */
package ru.calvovel.android.pickuppoint.domain

import ru.calvovel.android.core.models.retail.RetailPickupPointWithoutDeliveryDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface RetailPickupPointDetailsRepository {
    suspend fun getRetailPickupPointById(
        pickupPointId: String
    ): Either<NetworkFailure, RetailPickupPointWithoutDeliveryDomain>
}
