/*
 * Declares Retrofit endpoints that read and write the current user's settings for viewed popups,
 * reader preferences and safe mode, plus a network proxy status check. Each settings resource
 * pairs a GET that returns a parsed model with a PUT that returns Response<Unit>. Writes therefore
 * report their status without throwing on error codes.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import ru.calvovel.android.network.foundation.models.user.profile.ProxyStatusRequest
import ru.calvovel.android.network.foundation.models.user.profile.ProxyStatusResponse
import ru.calvovel.android.network.foundation.models.user.settings.PutUserSafeModeRequestBody
import ru.calvovel.android.network.foundation.models.user.settings.UserSafeModeResponse
import ru.calvovel.android.network.foundation.models.user.settings.UserSettingsRequest
import ru.calvovel.android.network.foundation.models.user.settings.UserSettingsResponse
import ru.calvovel.android.network.foundation.models.user.settings.UserViewedPopupRequest
import ru.calvovel.android.network.foundation.models.user.settings.UserViewedPopupResponse

interface UserSettingsApi {
    @GET("foundation/api/users/me/settings/popup")
    suspend fun getUserViewedPopup(): UserViewedPopupResponse

    @PUT("foundation/api/users/me/settings/popup")
    suspend fun setUserViewedPopup(@Body requestBody: UserViewedPopupRequest): Response<Unit>

    @GET("foundation/api/users/me/settings/reader")
    suspend fun getUserSettings(@Query("platform") platform: String): UserSettingsResponse

    @PUT("foundation/api/users/me/settings/reader")
    suspend fun saveUserSettings(@Body request: UserSettingsRequest): Response<Unit>

    @GET("foundation/api/users/me/safemode")
    suspend fun getUserSafeMode(): UserSafeModeResponse

    @PUT("foundation/api/users/me/safemode")
    suspend fun putUserSafeMode(@Body requestBody: PutUserSafeModeRequestBody): Response<Unit>

    /**
     * Despite its get prefix, this is a PUT with a request body, and it returns the parsed
     * response rather than a bare status.
     */
    @PUT("foundation/api/network")
    suspend fun getUserProxyStatus(
        @Body requestBody: ProxyStatusRequest
    ): ProxyStatusResponse
}
