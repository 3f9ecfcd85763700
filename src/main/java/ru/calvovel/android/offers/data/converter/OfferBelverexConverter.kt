/*
 * Converts belverex data from the domain model to its Room entity field by field, and from the
 * string-typed network response to the domain model by parsing numbers. OfferConverter uses the
 * response path for network offers and for JSON stored in the database.
 */
package ru.calvovel.android.offers.data.converter

import okhttp3.internal.toLongOrDefault
import ru.calvovel.android.core.db.room.offer.OfferBelverexEntity
import ru.calvovel.android.network.response.OfferBelverexResponse
import ru.calvovel.android.offers.domain.model.OfferBelverex

class OfferBelverexConverter {

    fun convertToData(belverex: OfferBelverex): OfferBelverexEntity {
        // Arguments are positional and must stay in the order of the OfferBelverexEntity
        // constructor.
        return OfferBelverexEntity(belverex.campaign, belverex.classId, belverex.discount, belverex.promoPrice)
    }

    fun convertToDomain(belverexResponse: OfferBelverexResponse): OfferBelverex {
        // Null or unparsable campaign and classId become 0, and promoPrice becomes 0f. Discount
        // alone stays null, so "abc" gives a null discount.
        return OfferBelverex(belverexResponse.campaign?.toLongOrDefault(0) ?: 0,
            belverexResponse.classId?.toLongOrDefault(0) ?: 0,
            belverexResponse.discount?.toFloatOrNull(),
            belverexResponse.promoPrice?.toFloatOrNull() ?: 0f)
    }
}
