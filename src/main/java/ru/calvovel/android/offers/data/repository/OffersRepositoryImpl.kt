/*
 * Serves offers from two sources: a remote Catalit request and a Room-backed cache, converting
 * between data records and domain Offer objects through OfferConverter. Each method runs its work
 * in withContext on the IO dispatcher, so callers may invoke it from any thread. Fetching from the
 * network never writes to the cache; callers store offers one at a time with saveToCache.
 */
package ru.calvovel.android.offers.data.repository

import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.offers.data.converter.OfferConverter
import ru.calvovel.android.offers.data.source.OffersCatalitDataSource
import ru.calvovel.android.offers.data.source.OffersRoomDataSource
import ru.calvovel.android.offers.domain.model.Offer
import ru.calvovel.android.offers.domain.repository.OffersRepository

class OffersRepositoryImpl(
    private val offerConverter: OfferConverter,
    private val offersRoomDataSource: OffersRoomDataSource,
    private val offersCatalitDataSource: OffersCatalitDataSource,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : OffersRepository {

    override suspend fun clearCache() = withContext(dispatcherProvider.io()) {
        offersRoomDataSource.deleteAll()
    }

    override suspend fun getAll(currency: String): Either<CatalitNetworkFailure, List<Offer>> =
        withContext(dispatcherProvider.io()) {
            // Only the success list is converted, each response turned into a domain Offer; the
            // CatalitNetworkFailure type of the failure side is kept.
            offersCatalitDataSource.getAll(currency).map { list ->
                list.map(offerConverter::convertToDomain)
            }
        }

    override suspend fun getCached(): List<Offer> = withContext(dispatcherProvider.io()) {
        offersRoomDataSource
            .getAll()
            .map(offerConverter::convertToDomain)
    }

    override suspend fun saveToCache(offer: Offer) = withContext(dispatcherProvider.io()) {
        // The domain offer is first converted to a data entity, which the data source's
        // createOrUpdate then stores.
        val offerEntity = offerConverter.convertToData(offer)
        offersRoomDataSource.createOrUpdate(offerEntity)
    }
}
