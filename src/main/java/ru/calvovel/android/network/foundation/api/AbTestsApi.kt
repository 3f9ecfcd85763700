/*
 * Requests A/B test assignments from one endpoint, with a GET that carries two optional ids and a
 * POST with no body, each returning a parsed response.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.calvovel.android.network.foundation.models.abtests.AbTestsResponse
import ru.calvovel.android.network.foundation.models.abtests.VariqubeAbTestResponse

interface AbTestsApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so either id may be absent from
     * the URL.
     */
    @GET("foundation/api/ab-tests")
    suspend fun requestVarioqubeAbTests(@Query(value = "vq_id")vqId: String?,
                                        @Query(value = "mobile_varioqub_id")
                                        mobileVarioqubId: String?): VariqubeAbTestResponse

    @POST("foundation/api/ab-tests")
    suspend fun requestHubAbTests(): AbTestsResponse
}
