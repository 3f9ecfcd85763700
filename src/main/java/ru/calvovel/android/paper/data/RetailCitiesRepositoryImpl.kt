/*
 * Loads city suggestions on the IO dispatcher through the remote data source and turns each
 * response record into a RetailCityDomain. A failure passes through unchanged, and only the
 * success list is transformed.
 */
package ru.calvovel.android.paper.data

import ru.calvovel.android.core.models.maps.CoordinateDomain
import kotlinx.coroutines.withContext

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.retail.RetailCityDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.paper.domain.RetailCitiesRepository

class RetailCitiesRepositoryImpl(
    private val remoteDataSource: RetailCitiesRemoteDataSource,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : RetailCitiesRepository {

    override suspend fun getRetailCitiesSuggestList(query: String?): Either<
            NetworkFailure,
            List<RetailCityDomain>
            > = withContext(dispatcherProvider.io()) {
        when (val result = remoteDataSource.getRetailCitiesSuggestList(query)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(
                result.value.mapNotNull {
                    // Any city whose latitude or longitude is not a valid number is dropped. A
                    // latitude of "55.75" becomes 55.75 and the city is kept. A latitude of "abc"
                    // yields null, and return@mapNotNull then skips the whole record. The list can
                    // therefore come out shorter than the response, or empty, but the order is
                    // kept.
                    RetailCityDomain(
                        id = it.id,
                        name = it.attributes.name,
                        coordinate = CoordinateDomain(
                            latitude = it.attributes.location.latitude.toDoubleOrNull() ?: return@mapNotNull null,
                            longitude = it.attributes.location.longitude.toDoubleOrNull() ?: return@mapNotNull null,
                        ),
                    )
                }
            )
        }
    }
}
