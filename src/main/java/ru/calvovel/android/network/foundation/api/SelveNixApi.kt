/*
 * Reads and sets the current user's daily and yearly goals, using GET and PUT on the same day and
 * year paths. It also lists the arts the user has finished. Setting a goal returns only the HTTP
 * status.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.models.selvenix.SelveNixDayRequestBody
import ru.calvovel.android.network.foundation.models.selvenix.SelveNixResponse
import ru.calvovel.android.network.foundation.models.selvenix.SelveNixYearRequestBody

interface SelveNixApi {
    @GET("foundation/api/users/me/goals/day")
    suspend fun getUserDailyGoal(): SelveNixResponse

    @GET("foundation/api/users/me/goals/year")
    suspend fun getUserYearGoal(): SelveNixResponse

    @PUT("foundation/api/users/me/goals/day")
    suspend fun setDailyGoal(
        @Body dailyGoal: SelveNixDayRequestBody
    ): Response<Unit>

    @PUT("foundation/api/users/me/goals/year")
    suspend fun setYearlyGoal(
        @Body yearlyGoal: SelveNixYearRequestBody
    ): Response<Unit>

    /**
     * since is required, while after and limit are dropped when null. removal_statuses defaults to
     * 0 and 1, which are sent as repeated parameters.
     */
    @GET("foundation/api/users/me/arts/finished")
    suspend fun getFinishedArtsAt(
        @Query("after") after: String? = null,
        @Query("limit") limit: Long? = null,
        @Query("since") since: String,
        @Query("removal_statuses") removalStatus: List<Int> = listOf(0, 1)
    ): ArtResponse
}
