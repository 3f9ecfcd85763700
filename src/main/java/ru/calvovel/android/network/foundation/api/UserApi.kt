/*
 * Declares Retrofit endpoints for the signed-in user's profile, account, devices, privacy, avatar,
 * author subscriptions and per-art read state, all relative to the client's base URL. Methods that
 * return a model type give back the parsed body and, like any Retrofit suspend call, throw on a
 * non-2xx status. Methods that return Response<Unit> hand the status to the caller instead of
 * throwing. No call depends on another having run first.
 */
package ru.calvovel.android.network.foundation.api

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import ru.calvovel.android.network.foundation.models.adsfree.AdsFreeStatusResponse
import ru.calvovel.android.network.foundation.models.author.authorsubscription.AuthorSubscriptionResponse
import ru.calvovel.android.network.foundation.models.user.DetailedUserResponse
import ru.calvovel.android.network.foundation.models.user.ShortUserResponse
import ru.calvovel.android.network.foundation.models.user.UserPrivacyRequest
import ru.calvovel.android.network.foundation.models.user.belverex.BelverexSaveCancelReasonRequest
import ru.calvovel.android.network.foundation.models.user.account.DetailedUserAccountResponse
import ru.calvovel.android.network.foundation.models.user.devices.UserDevicesResponseDto
import ru.calvovel.android.network.foundation.models.user.profile.SetUserDataRequest

interface UserApi {
    @GET("foundation/api/users/me/detailed")
    suspend fun getUserDetailedInfo(@Header("Session-Id") userSid: String?) : DetailedUserResponse

    @GET("foundation/api/users/me")
    suspend fun getUserShortInfo(): ShortUserResponse

    /**
     * userId is a String here, while the arts endpoints below take Long ids; Retrofit URL-encodes
     * the path value.
     */
    @PUT("foundation/api/users/{userId}/hide-reviews")
    suspend fun blockUserReviews(@Path("userId") userId: String) : Response<Unit>

    @GET("foundation/api/users/me/account")
    suspend fun getUserAccount(): DetailedUserAccountResponse

    @PATCH("foundation/api/users/me")
    suspend fun setUserData(@Body request: SetUserDataRequest): DetailedUserResponse

    @POST("foundation/api/users/me/belverex/save-cancel-reason")
    suspend fun saveBelverexCancelReason(
        @Body body: BelverexSaveCancelReasonRequest
    ): Response<Unit>

    /**
     * The default of 100 applies only when a Kotlin caller omits limit; it is then sent as
     * ?limit=100.
     */
    @GET("foundation/api/users/me/authors")
    suspend fun getSubscribedAuthors(
        @Query("limit") limit: Int = 100
    ): AuthorSubscriptionResponse

    @GET("foundation/api/users/me/devices")
    suspend fun getUserDevices(): UserDevicesResponseDto

    @PUT("foundation/api/users/me/privacy")
    suspend fun updateUserPrivacy(@Body request: UserPrivacyRequest): Response<Unit>

    @DELETE("foundation/api/users/me/devices/{device_id}")
    suspend fun deleteUserDevice(
        @Path("device_id") deviceId: String
    ): Response<Unit>

    @PUT("foundation/api/users/{userId}/arts/{artId}/finish")
    suspend fun markArtRead(@Path("userId") userId: Long, @Path("artId") artId: Long): Response<Unit>

    @PUT("foundation/api/users/{userId}/arts/{artId}/unfinish")
    suspend fun markArtUnread(@Path("userId") userId: Long, @Path("artId") artId: Long): Response<Unit>

    @GET("foundation/api/users/ads-disabled")
    suspend fun getAdsFreeStatus(): AdsFreeStatusResponse

    /**
     * Only the HTTP status reaches the caller, because the Unit type discards any response body.
     */
    @GET("foundation/api/users/me/year-review")
    suspend fun getYearReview(): Response<Unit>
    
    @Multipart
    @POST("foundation/api/users/me/avatar")
    suspend fun uploadUserAvatar(@Part file: MultipartBody.Part): Response<Unit>
    
    @DELETE("foundation/api/users/me/avatar")
    suspend fun deleteUserAvatar(): Response<Unit>
}
