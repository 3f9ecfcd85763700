/*
 * Use case that passes a pickup point id to the repository and returns its Either unchanged:
 * network failure or domain model.
 */
package ru.calvovel.android.pickuppoint.domain

import ru.calvovel.android.core.models.retail.RetailPickupPointWithoutDeliveryDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetRetailPickupPointDetailsUseCase(
    private val retailPickupPointDetailsRepository: RetailPickupPointDetailsRepository
) {
    suspend operator fun invoke(id: String): Either<NetworkFailure, RetailPickupPointWithoutDeliveryDomain> {
        return retailPickupPointDetailsRepository.getRetailPickupPointById(id)
    }
}
