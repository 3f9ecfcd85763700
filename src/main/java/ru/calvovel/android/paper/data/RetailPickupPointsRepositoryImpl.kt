/*
 * Fetches pickup points for a city on the IO dispatcher through the remote data source and
 * converts the records to RetailPickupPointDomain. A failure result is returned as it is.
 */
package ru.calvovel.android.paper.data

import kotlinx.coroutines.withContext

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.retail.RetailPickupPointDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.paper.domain.RetailPickupPointsRepository
import ru.calvovel.android.pickuppoint.data.RetailPickupPointsMapper

class RetailPickupPointsRepositoryImpl(
    private val remoteDataSource: RetailPickupPointsRemoteDataSource,
    private val mapper: RetailPickupPointsMapper,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : RetailPickupPointsRepository {

    override suspend fun getRetailPickupPointList(
        cityId: String,
        cost: String,
        weight: String
    ): Either<
            NetworkFailure,
            List<RetailPickupPointDomain>
            > = withContext(dispatcherProvider.io()) {
        // Both the network request and the mapping run inside withContext, on the dispatcher from
        // dispatcherProvider.io(), not on the caller's dispatcher.
        when (val result = remoteDataSource.getPickupPointListForCity(
            cityId = cityId,
            cost = cost,
            weight = weight
        )) {
            is Either.Left -> result
            is Either.Right -> Either.Right(result.value.mapNotNull(mapper::map))
        }
    }
}
