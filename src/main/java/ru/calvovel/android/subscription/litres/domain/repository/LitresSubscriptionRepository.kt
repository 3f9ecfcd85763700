/*
 * Defines the subscription data source: a flow of the current subscription, a network load, a
 * cached read and cache clearing, where both loaded and cached values may be null.
 */
package ru.calvovel.android.subscription.litres.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain

interface LitresSubscriptionRepository {
    val subscriptionFlow: Flow<LitresSubscriptionDomain?>

    /**
     * A successful Right can still carry null, which callers treat like a miss.
     */
    suspend fun loadLitresSubscription(): Either<NetworkFailure, LitresSubscriptionDomain?>
    suspend fun getCachedLitresSubscription(): LitresSubscriptionDomain?
    suspend fun clearCache()
}
