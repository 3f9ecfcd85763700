/*
 * Delegates each suspend call directly to the OfferDao method of the same name, adding no
 * conversion or dispatcher switching.
 */
package ru.calvovel.android.offers.data.source

import ru.calvovel.android.core.db.room.offer.OfferDao
import ru.calvovel.android.core.db.room.offer.OfferEntity

class OffersRoomDataSource(private val offerDao: OfferDao) {
    suspend fun createOrUpdate(offerEntity: OfferEntity) = offerDao.createOrUpdate(offerEntity)
    suspend fun deleteAll() = offerDao.deleteAll()
    suspend fun getAll() = offerDao.getAll()
}
