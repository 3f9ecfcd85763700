/*
 * Posts one analytics event as a JSON body to the tracker endpoint and returns the raw Response,
 * so a failed status is read by the caller rather than thrown.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import ru.calvovel.android.network.foundation.models.analytics.NetworkAnalyticsEvent

interface AnalyticsApi {
    @POST("tracker/api/event/")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun postEvent(@Body body: NetworkAnalyticsEvent): Response<Unit>
}
