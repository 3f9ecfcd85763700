/*
 * Posts the user's referral data in one request; only the HTTP status comes back, and no body is
 * parsed.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import ru.calvovel.android.network.foundation.models.referrals.UserReferralsRequest

interface ReferralsApi {

    @POST("foundation/api/users/referral")
    suspend fun setUserReferral(@Body body: UserReferralsRequest): Response<Unit>
}
