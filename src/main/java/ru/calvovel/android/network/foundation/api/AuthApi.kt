/*
 * Declares Retrofit suspend calls for login, registration, login and phone availability checks,
 * one-time codes and sids, OTP sending, logout and password change, plus the user's phone, email
 * and account-merge operations. Several methods share an endpoint and differ only in the request
 * body type: three post to login, two to send-otp and two to register. Methods that return a
 * parsed model throw when the status is not 2xx, while those returning Response hand the status
 * back to the caller.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.calvovel.android.network.foundation.models.auth.AuthByLoginRequest
import ru.calvovel.android.network.foundation.models.auth.AuthByOnetimeSidRequest
import ru.calvovel.android.network.foundation.models.auth.AuthByOtpRequest
import ru.calvovel.android.network.foundation.models.auth.AuthByPhoneRequest
import ru.calvovel.android.network.foundation.models.auth.AuthMethodRequest
import ru.calvovel.android.network.foundation.models.auth.AuthMethodResponse
import ru.calvovel.android.network.foundation.models.auth.AuthResponse
import ru.calvovel.android.network.foundation.models.auth.ChangePasswordRequest
import ru.calvovel.android.network.foundation.models.auth.CheckLoginRequest
import ru.calvovel.android.network.foundation.models.auth.CheckLoginResponse
import ru.calvovel.android.network.foundation.models.auth.CheckPhoneRequest
import ru.calvovel.android.network.foundation.models.auth.CheckPhoneResponse
import ru.calvovel.android.network.foundation.models.auth.CountriesResponse
import ru.calvovel.android.network.foundation.models.auth.MergeUserRequest
import ru.calvovel.android.network.foundation.models.auth.MfaResponse
import ru.calvovel.android.network.foundation.models.auth.OneTimeCodeResponse
import ru.calvovel.android.network.foundation.models.auth.OneTimeSidResponse
import ru.calvovel.android.network.foundation.models.auth.OtpResponse
import ru.calvovel.android.network.foundation.models.auth.RegisterByLoginRequest
import ru.calvovel.android.network.foundation.models.auth.RegisterByMailRequest
import ru.calvovel.android.network.foundation.models.auth.RegisterResponse
import ru.calvovel.android.network.foundation.models.auth.SendMailOtpRequest
import ru.calvovel.android.network.foundation.models.auth.SendOtpRequest
import ru.calvovel.android.network.foundation.models.auth.SetMailToUserRequest
import ru.calvovel.android.network.foundation.models.auth.SetPhoneByOtpRequest
import ru.calvovel.android.network.foundation.models.auth.SetPhoneByOtpResponse

interface AuthApi {
    /**
     * authByOtp, authByPhone and authByLogin all post here; which fields reach the server depends
     * only on the request class the caller passes.
     */
    @POST("foundation/api/auth/login")
    suspend fun authByOtp(@Body request: AuthByOtpRequest): AuthResponse

    @POST("foundation/api/auth/login")
    suspend fun authByPhone(@Body request: AuthByPhoneRequest): AuthResponse

    @POST("foundation/api/auth/login")
    suspend fun authByLogin(@Body request: AuthByLoginRequest): AuthResponse

    @POST("foundation/api/auth/phone-available")
    suspend fun checkPhone(@Body request: CheckPhoneRequest): CheckPhoneResponse

    @POST("foundation/api/auth/login-available")
    suspend fun checkLogin(@Body request: CheckLoginRequest): CheckLoginResponse

    /**
     * Reuses the OTP login body but posts to otp-check instead of login.
     */
    @POST("foundation/api/auth/otp-check")
    suspend fun checkOTP(@Body request: AuthByOtpRequest): AuthResponse

    @GET("foundation/api/auth/countries/allowed")
    suspend fun getAllowedCountries(): CountriesResponse

    @POST("foundation/api/auth/authentication-method")
    suspend fun getAuthMethod(@Body request: AuthMethodRequest): AuthMethodResponse

    /**
     * requestId fills the path segment and is URL-encoded by Retrofit.
     */
    @GET("foundation/api/auth/mfa/{request_id}")
    suspend fun getMFA(@Path("request_id") requestId: String): MfaResponse

    /**
     * Neither this call nor getOneTimeSid takes arguments, so both post without a body.
     */
    @POST("foundation/api/auth/onetime-code")
    suspend fun getOneTimeCode(): OneTimeCodeResponse

    @POST("foundation/api/auth/onetime-sid")
    suspend fun getOneTimeSid(): OneTimeSidResponse

    @POST("foundation/api/auth/logout")
    suspend fun logout(): AuthResponse

    /**
     * sendMailOtp and sendOtp post to the same send-otp path, and both return Response so an error
     * status does not throw.
     */
    @POST("foundation/api/auth/send-otp")
    suspend fun sendMailOtp(@Body request: SendMailOtpRequest): Response<OtpResponse>

    @POST("foundation/api/auth/send-otp")
    suspend fun sendOtp(@Body request: SendOtpRequest): Response<OtpResponse>

    /**
     * register and registerByLogin share this path and are told apart by their body class.
     */
    @POST("foundation/api/auth/register")
    suspend fun register(@Body request: RegisterByMailRequest): RegisterResponse

    @POST("foundation/api/auth/register")
    suspend fun registerByLogin(@Body request: RegisterByLoginRequest): RegisterResponse

    @POST("foundation/api/auth/change-password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<Unit>

    /**
     * sessionId is non-null, so the Session-Id header is present on every merge request.
     */
    @POST("foundation/api/users/me/merge-library")
    suspend fun mergeLibraryUser(
        @Body request: MergeUserRequest,
        @Header("Session-Id") sessionId: String
    ): Response<Unit>

    /**
     * Same body and header as mergeLibraryUser, but on the users/merge path.
     */
    @POST("foundation/api/users/merge")
    suspend fun mergeUser(@Body request: MergeUserRequest, @Header("Session-Id") sessionId: String): Response<Unit>

    @POST("foundation/api/users/me/set-phone")
    suspend fun setPhone(@Body request: SetPhoneByOtpRequest): SetPhoneByOtpResponse

    /**
     * Uses PUT rather than POST; with Response<Unit> only the status code carries the result.
     */
    @PUT("foundation/api/users/me/email")
    suspend fun setMailToUser(@Body request: SetMailToUserRequest): Response<Unit>

    /**
     * Logs in with a one-time sid through a sub-path of the login endpoint.
     */
    @POST("foundation/api/auth/login/onetime-sid")
    suspend fun authByOneTimeSid(@Body body: AuthByOnetimeSidRequest): AuthResponse
}
