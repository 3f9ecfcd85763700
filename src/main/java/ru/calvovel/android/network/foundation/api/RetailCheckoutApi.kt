/*
 * Retrofit endpoints for retail checkout: city suggestions, details of a single pickup point and
 * the pickup points available in a city.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import ru.calvovel.android.network.foundation.models.rateil.RetailCitySuggestionListResponse
import ru.calvovel.android.network.foundation.models.rateil.RetailPickupPointDetailsResponse
import ru.calvovel.android.network.foundation.models.rateil.RetailPickupPointListResponse

interface RetailCheckoutApi {
    /**
     * When query is null, Retrofit omits the parameter from the URL.
     */
    @GET("foundation/api/retail/checkout/cities/suggest")
    suspend fun getCitiesSuggest(
        @Query("query") query: String? = null,
    ): RetailCitySuggestionListResponse

    @GET("foundation/api/retail/pickpoints/{pickup_point_id}")
    suspend fun getPickupPointById(
        @Path("pickup_point_id") pickupPointId: String
    ): RetailPickupPointDetailsResponse

    /**
     * All three parameters are required and sent as strings, so callers must format cost and
     * weight themselves.
     */
    @GET("foundation/api/retail/checkout/pickpoints")
    suspend fun getPickupPointsForCity(
        @Query("city_id") cityId: String,
        @Query("cost") cost: String,
        @Query("weight") weight: String,
    ): RetailPickupPointListResponse
}
