package ru.calvovel.android.offers.data.converter

import kotlinx.serialization.json.Json
import ru.calvovel.android.core.db.room.offer.OfferBelverexEntity
import ru.calvovel.android.core.db.room.offer.OfferEntity
import ru.calvovel.android.network.response.OfferBelverexResponseSerializer
import ru.calvovel.android.network.response.OfferResponse
import ru.calvovel.android.offers.domain.model.Offer

class OfferConverter constructor(private val belverexConverter: OfferBelverexConverter) {

    fun convertToData(offer: Offer): OfferEntity {
        // A null added date is stored as an empty string.
        return OfferEntity(offer.id, offer.campaign, offer.added ?: "",
            offer.validTillTimestampSec, offer.viewsCount, offer.classId, offer.xml, offer.lastViewTimeStamp,
            offer.price, try {
                    // The belverex is kept in the row as a JSON string. An encoding failure is
                    // logged and stored as null, so the offer is still saved without it.
                    offer.belverex?.let { Json.encodeToString(OfferBelverexEntity.serializer(), belverexConverter.convertToData(it)) }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    null
                }
            )
    }

    fun convertToDomain(offerEntity: OfferEntity): Offer {
        return Offer(offerEntity.id, offerEntity.campaign, offerEntity.added, offerEntity.validTillTimestamp, offerEntity.viewsCount,
            offerEntity.classId, offerEntity.xml, offerEntity.lastViewTimeStamp, offerEntity.price,
                try {
                // Stored JSON is read back with the response serializer, so the entity and
                // response field names must stay compatible. Malformed JSON gives a null belverex
                // instead of failing the whole offer.
                offerEntity.belverex?.let { belverexConverter.convertToDomain(Json.decodeFromString(
                    OfferBelverexResponseSerializer, it)) }
                }
                catch (e: IllegalArgumentException) {
                e.printStackTrace()
                null
            }
        )

    }

    /**
     * Response fields pass through unchanged; only the belverex goes through the converter.
     */
    fun convertToDomain(offerResponse: OfferResponse): Offer {
        return Offer(offerResponse.id,offerResponse.campaign, offerResponse.added, offerResponse.validTillTimestamp, offerResponse.viewsCount,
            offerResponse.classId, offerResponse.xml, offerResponse.lastViewTimeStamp, offerResponse.price, offerResponse.belverex?.let { belverexConverter.convertToDomain(it) })
    }
}
