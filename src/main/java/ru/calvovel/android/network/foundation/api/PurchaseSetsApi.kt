/*
 * Retrofit endpoints that create a purchase set and fetch the bonuses for an existing set.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.calvovel.android.network.foundation.models.purchasesets.CreatePurchaseSetRequest
import ru.calvovel.android.network.foundation.models.purchasesets.CreatePurchaseSetResponse
import ru.calvovel.android.network.foundation.models.purchasesets.PurchaseSetBonusesResponse

interface PurchaseSetsApi {
    /**
     * Returns the parsed body directly, so Retrofit throws HttpException on non-success statuses.
     */
    @POST("foundation/api/purchase-sets")
    suspend fun createPurchaseSet(@Body body: CreatePurchaseSetRequest): CreatePurchaseSetResponse

    /**
     * The id in the path is typed as Int.
     */
    @GET("foundation/api/purchase-sets/{purchase_set_id}/bonuses")
    suspend fun requestPurchaseSetBonuses(
        @Path("purchase_set_id") purchaseSetId: Int
    ): PurchaseSetBonusesResponse
}
