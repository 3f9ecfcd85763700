/*
 * Contract for offer data: a network fetch by currency that can fail, plus a local offer cache
 * that is read, written one offer at a time and cleared.
 */
package ru.calvovel.android.offers.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.offers.domain.model.Offer

interface OffersRepository {
    suspend fun getAll(currency: String): Either<CatalitNetworkFailure, List<Offer>>
    suspend fun getCached(): List<Offer>
    suspend fun saveToCache(offer: Offer)
    suspend fun clearCache()
}
