package ru.calvovel.android.network.foundation.homepage

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Fetches upsale blocks shown for a given art.
 */
interface UpSaleApi {

    /**
     * Get upsale list block for an art.
     * @return upsale list block
     */
    @GET("foundation/api/dashboards/upsale/{art_id}")
    suspend fun getUpsellBlocks(
        @Path("art_id") artId: Long,
    ): UpsaleResponse
}
