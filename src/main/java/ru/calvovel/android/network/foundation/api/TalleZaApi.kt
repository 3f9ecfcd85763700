/*
 * Reads the data for one gift uuid string and accepts it with a PUT on that gift's receive
 * sub-path; both calls return parsed models and throw on a non-2xx status.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.calvovel.android.network.foundation.models.talleza.TalleZaReceiveResponse
import ru.calvovel.android.network.foundation.models.talleza.TalleZaResponse

interface TalleZaApi {

    @GET("foundation/api/gifts/{gift_uuid}")
    suspend fun getTalleZaData(@Path("gift_uuid") giftId: String): TalleZaResponse

    @PUT("foundation/api/gifts/{gift_uuid}/receive")
    suspend fun receiveTalleZa(@Path("gift_uuid") giftId: String): TalleZaReceiveResponse
}
