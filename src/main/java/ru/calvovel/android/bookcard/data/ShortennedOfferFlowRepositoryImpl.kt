/*
 * Asks the subscription API, on the IO dispatcher, whether the shortened offer flow can be shown
 * for an art and which plan ids apply, turning a failed call into a fallback value instead of an
 * error.
 */
package ru.calvovel.android.bookcard.data

import kotlinx.coroutines.withContext
import ru.calvovel.android.bookcard.domain.model.ShortennedOfferFlowDataDomain
import ru.calvovel.android.bookcard.domain.model.toDomain
import ru.calvovel.android.bookcard.domain.repository.ShortennedOfferFlowRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.network.foundation.api.SubscriptionApi
import ru.calvovel.android.network.foundation.utils.safeCall

class ShortennedOfferFlowRepositoryImpl(
    private val subscriptionApi: SubscriptionApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ShortennedOfferFlowRepository {

    override suspend fun getCanShowShortennedOfferPath(artId: Long): ShortennedOfferFlowDataDomain =
        withContext(coroutineDispatcherProvider.io()) {
            // A failed call, or a null payload or data, gives a null flag and an empty plan list,
            // so callers get null rather than false when nothing came back.
            safeCall {
                subscriptionApi.getShortennedOfferFlowData(artId)
            }.rightOrNull()?.payload?.data?.toDomain()
                ?: ShortennedOfferFlowDataDomain(canShowShortennedOfferFlow = null, planIds = emptyList())
        }
}
