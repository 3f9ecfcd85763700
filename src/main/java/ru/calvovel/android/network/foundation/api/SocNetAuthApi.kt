/*
 * Declares social sign-in calls: listing providers, logging in with or linking an account to a
 * provider by authorization code or by token, unlinking, and exchanging a Google authorization
 * code for an access token. Login and connect each use one path for both variants, which differ
 * only in the request body type. Connect and disconnect return Response<Unit>, leaving the caller
 * to check the HTTP status. getAccessTokenGoogle is not suspend and returns a Call, so the caller
 * must execute or enqueue it. Its @Url default sends the request outside the base URL.
 */
package ru.calvovel.android.network.foundation.api

import kotlin.Unit
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url
import ru.calvovel.android.network.foundation.models.auth.AuthByCodeRequest
import ru.calvovel.android.network.foundation.models.auth.AuthByTokenRequest
import ru.calvovel.android.network.foundation.models.auth.GoogleSignInAccessTokenDataClass
import ru.calvovel.android.network.foundation.models.auth.SocialAuthResponse
import ru.calvovel.android.network.foundation.models.auth.SocialsResponse

interface SocNetAuthApi {

    /**
     * The result is nullable; the provider strings put into the {provider} paths below are passed
     * in by the caller and are not checked here.
     */
    @GET("foundation/api/auth/socials")
    suspend fun getSocials(): SocialsResponse?

    @POST("foundation/api/auth/{provider}/login")
    suspend fun authByCode(
        @Path("provider") provider: String,
        @Body request: AuthByCodeRequest
    ): SocialAuthResponse?

    @POST("foundation/api/auth/{provider}/login")
    suspend fun authByToken(
        @Path("provider") provider: String,
        @Body request: AuthByTokenRequest
    ): SocialAuthResponse?

    @POST("foundation/api/auth/connect/{provider}")
    suspend fun connectByCode(
        @Path("provider") provider: String, @Body request: AuthByCodeRequest
    ): Response<Unit>?

    @POST("foundation/api/auth/connect/{provider}")
    suspend fun connectByToken(
        @Path("provider") provider: String, @Body request: AuthByTokenRequest
    ): Response<Unit>?

    @POST("foundation/api/auth/disconnect/{provider}")
    suspend fun disconnect(
        @Path("provider") provider: String
    ): Response<Unit>?

    @FormUrlEncoded
    @POST
    fun getAccessTokenGoogle(
        @Url url: String = "https://www.googleapis.com/oauth2/v4/token",
        @Field("grant_type") grantType: String = "authorization_code",
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("redirect_uri") redirectUri: String = "https://auth-handler.example/__/auth/handler",
        @Field("code") authCode: String,
        @Field("id_token") idToken: String
    ): Call<GoogleSignInAccessTokenDataClass>
}
