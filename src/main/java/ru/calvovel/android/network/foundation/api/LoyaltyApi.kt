/*
 * Reads the user's loyalty bonus balance and registers the user in the loyalty program. The two
 * calls use different base paths, foundation/api and loyalty/api.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import ru.calvovel.android.network.foundation.models.user.loyalty.UserBonusesResponse

interface LoyaltyApi {

    @GET("foundation/api/users/me/loyalty/balance/bonuses")
    suspend fun getUserBonuses(): UserBonusesResponse

    /**
     * The JSON Content-Type header is set explicitly, even though this POST has no body parameter.
     */
    @Headers("Content-Type: application/json")
    @POST("loyalty/api/loyalty/register")
    suspend fun loyaltyRegister() : Response<Unit>
}
