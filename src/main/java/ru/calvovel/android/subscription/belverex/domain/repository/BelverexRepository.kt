package ru.calvovel.android.subscription.belverex.domain.repository

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.subscription.belverex.domain.model.BelverexDetailedInfoDomain

interface BelverexRepository {

    /**
     * Unlike getBelverexPlans, failures are not wrapped in an Either here.
     */
    suspend fun loadBelverex(): BelverexDetailedInfoDomain?
    /**
     * Null means no belverex is cached, so callers must handle absence.
     */
    suspend fun getCachedBelverex() : BelverexDetailedInfoDomain?
    fun clearCachedBelverex()
    /**
     * Failure comes back as a NetworkFailure value in the Either rather than being thrown.
     */
    suspend fun getBelverexPlans(): Either<NetworkFailure, List<LitresSubscriptionPlanDomain>>

}
