/*
 * Retrofit interface that fetches the user's push notification list, reports notification events
 * and registers a push token. Only sendPushToken sets a session header explicitly, and both
 * sending calls return raw Responses.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import ru.calvovel.android.network.foundation.models.event.SendNotificationEvent
import ru.calvovel.android.network.foundation.models.push.GetPushListResponse
import ru.calvovel.android.network.foundation.models.push.SendPushTokenRequest

interface PushApi {
    @GET("foundation/api/users/me/notifications/push")
    suspend fun getPushList(): GetPushListResponse

    @POST("foundation/api/users/me/notifications/events")
    suspend fun sendNotificationEvent(
        @Body notificationEvent: SendNotificationEvent
    ): Response<Unit>

    /**
     * Retrofit skips a null header value, so a null userSid sends the request without any
     * Session-Id header.
     */
    @PUT("foundation/api/users/me/notifications/push/token")
    suspend fun sendPushToken(
        @Header("Session-Id") userSid: String?,
        @Body request: SendPushTokenRequest
    ): Response<Unit>
}
