package ru.calvovel.android.user.loyalty.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.user.loyalty.domain.model.CurrentBonusScoreDomain
import ru.calvovel.android.user.loyalty.domain.model.PurchaseSetBonusesDomain

/**
 * All calls return failures as a NetworkFailure value instead of throwing, so callers branch on
 * the Either.
 */
interface LoyaltyRepository {
    suspend fun register(): Either<NetworkFailure, Unit>
    suspend fun getUserBonuses(): Either<NetworkFailure, CurrentBonusScoreDomain>
    suspend fun getPurchaseSetBonuses(purchaseSetId: Int): Either<NetworkFailure, PurchaseSetBonusesDomain>
}
