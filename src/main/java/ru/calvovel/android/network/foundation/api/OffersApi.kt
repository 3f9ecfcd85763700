/*
 * Fetches the mobile fourth-art gift offer and decodes the response into
 * FourthBookOfferResponseDto.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.GET
import ru.calvovel.android.network.foundation.models.offers.FourthBookOfferResponseDto

interface OffersApi {

    @GET("foundation/api/offers/mobile/fourth-art-gift")
    suspend fun getFourthBookOffer(): FourthBookOfferResponseDto
}
