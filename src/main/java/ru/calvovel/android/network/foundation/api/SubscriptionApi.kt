/*
 * Declares subscription calls for the signed-in user: detailed status, brand identity, Belverex
 * details, available plans, inline offer data for an art, auto-renew toggling, and a tariff
 * change. The three tariff-change calls share one path root and the same current subscription id.
 * prepare takes a request body and an instant flag and returns a response, while confirm and
 * cancel return only Response<Unit>. Nothing here links the three, so the caller must keep the id
 * consistent across them.
 */
package ru.calvovel.android.network.foundation.api

import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.calvovel.android.network.foundation.models.subscription.SubscriptionPlanResponse
import ru.calvovel.android.network.foundation.models.user.SubscriptionProlongCancelRequest
import ru.calvovel.android.network.foundation.models.user.SubscriptionProlongCancelResponse
import ru.calvovel.android.network.foundation.models.user.subscription.BelverexDetailedInfoResponse
import ru.calvovel.android.network.foundation.models.user.subscription.ConfirmSubscriptionPlanChangeRequest
import ru.calvovel.android.network.foundation.models.user.subscription.PrepareSubscriptionPlanChangeRequest
import ru.calvovel.android.network.foundation.models.user.subscription.PrepareSubscriptionPlanChangeResponse
import ru.calvovel.android.network.foundation.models.user.subscription.ShortennedOfferFlowResponse
import ru.calvovel.android.network.foundation.models.user.subscription.SubscriptionDetailedInfoResponse
import ru.calvovel.android.network.foundation.models.user.subscription.identity.SubscriptionBrandIdentityResponse

interface SubscriptionApi {

    /**
     * Nullable, like the brand identity call, while the Belverex details call below returns a
     * non-nullable type.
     */
    @GET("foundation/api/users/me/subscriptions/detailed")
    suspend fun getSubscriptionDetailedInfo(): SubscriptionDetailedInfoResponse?

    @GET("foundation/api/brand-identity/subscriptions")
    suspend fun getSubscriptionBrandIdentity(): SubscriptionBrandIdentityResponse?

    @GET("foundation/api/users/me/belverex/detailed")
    suspend fun getBelverexDetailedInfo(): BelverexDetailedInfoResponse

    /**
     * experimental and all default to false and, having no null value, are always sent as true or
     * false; subscriptionCampaign is required and goes out as subscription_type.
     */
    @GET("foundation/api/subscriptions")
    suspend fun getSubscriptionPlans(
        @Query("experimental") experimental: Boolean = false,
        @Query("all") all: Boolean = false,
        @Query("subscription_type") subscriptionCampaign: Long
    ): SubscriptionPlanResponse

    /**
     * The art is sent as the art_id query parameter, and the result type is not nullable, unlike
     * the detailed-info calls above.
     */
    @GET("foundation/api/subscriptions/features/inline-subscriptions")
    suspend fun getShortennedOfferFlowData(
        @Query("art_id") artId: Long
    ): ShortennedOfferFlowResponse

    /**
     * The {id} path takes a Long offer id here, while the tariff-change calls below take an Int
     * for the same placeholder.
     */
    @PUT("foundation/api/users/me/subscriptions/{id}/auto-renew-status")
    suspend fun changeAutoRenewSubscriptionStatus(
        @Path("id") subscriptionOfferId: Long,
        @Body body: SubscriptionProlongCancelRequest
    ): SubscriptionProlongCancelResponse

    /**
     * instant goes out as a query flag next to the JSON body, so one request carries both.
     */
    @POST("foundation/api/users/me/subscriptions/{id}/tariff/change/prepare")
    suspend fun prepareSubscriptionPlanChange(
        @Path("id") currentSubscriptionOfferId: Int,
        @Body body: PrepareSubscriptionPlanChangeRequest,
        @Query("instant") instant: Boolean
    ): PrepareSubscriptionPlanChangeResponse

    /**
     * Sends its own confirm request body and returns only Response<Unit>, so success is read from
     * the status code.
     */
    @POST("foundation/api/users/me/subscriptions/{id}/tariff/change/confirm")
    suspend fun confirmSubscriptionPlanChange(
        @Path("id") currentSubscriptionOfferId: Int,
        @Body body: ConfirmSubscriptionPlanChangeRequest
    ): Response<Unit>

    /**
     * Sends no body; the outcome is read from the status of Response<Unit>.
     */
    @POST("foundation/api/users/me/subscriptions/{id}/tariff/change/cancel")
    suspend fun cancelSubscriptionPlanChange(
        @Path("id") currentSubscriptionOfferId: Int
    ): Response<Unit>

}
