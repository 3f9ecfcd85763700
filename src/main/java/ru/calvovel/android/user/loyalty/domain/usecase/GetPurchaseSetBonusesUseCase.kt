/*
 * Fetches the bonuses of one purchase set by passing its id to the loyalty repository and
 * returning its result unchanged: either a network failure or the bonuses.
 */
package ru.calvovel.android.user.loyalty.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.user.loyalty.domain.model.PurchaseSetBonusesDomain
import ru.calvovel.android.user.loyalty.domain.repository.LoyaltyRepository

class GetPurchaseSetBonusesUseCase(
    private val loyaltyRepository: LoyaltyRepository
) {
    suspend operator fun invoke(purchaseSetId: Int): Either<NetworkFailure, PurchaseSetBonusesDomain> {
        return loyaltyRepository.getPurchaseSetBonuses(purchaseSetId = purchaseSetId)
    }
}
