/*
 * Internal Retrofit endpoints for push settings. They send a notification event, store a
 * notification token, and follow or unfollow a user by id. All four calls return Response<Unit>,
 * so failures show up as status codes rather than exceptions.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.calvovel.android.network.foundation.models.ads.NotificationToken
import ru.calvovel.android.network.foundation.models.bookcard.NotificationEvent

internal interface NotificationSubscriptionsApi {

    @PUT("foundation/api/users/me/notifications/subscriptions/push")
    suspend fun toggleArtSubscription(
        @Body notificationEvent: NotificationEvent
    ): Response<Unit>

    @PUT("foundation/api/users/me/notifications/token")
    suspend fun saveToken(
        @Body notificationToken: NotificationToken
    ): Response<Unit>

    /**
     * These follow paths start with foundation/users, with no api segment. The user id here is a
     * String, while other APIs use Long ids.
     */
    @PUT("foundation/users/me/following/{following_user_id}")
    suspend fun followUser(
        @Path("following_user_id") userId: String
    ): Response<Unit>

    @DELETE("foundation/users/me/following/{following_user_id}")
    suspend fun unfollowUser(
        @Path("following_user_id") userId: String
    ): Response<Unit>
}
