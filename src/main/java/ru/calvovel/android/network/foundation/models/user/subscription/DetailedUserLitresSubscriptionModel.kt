/*
 * Holds one user's detailed subscription record as decoded from JSON by kotlinx.serialization,
 * with each property bound to its snake_case key.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.user.UserProlongationStatus
import ru.calvovel.android.network.foundation.models.user.UserPurchaseOrigin
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Under default Json settings, only keys whose properties have defaults may be absent; the rest
 * must be present, even as null. A missing is_active yields false, but an explicit null stays
 * null. trial_off is the only non-nullable property, so a null there fails decoding. Dates remain
 * unparsed strings.
 */
@Serializable
@OpenApiName("DetailedLitResSubscriptionSerializer")
data class DetailedUserLitresSubscriptionModel(
    @SerialName("id") val id: Long?,
    @SerialName("is_active") val isActive: Boolean? = false,
    @SerialName("start_date") val startDate: String? = null,
    @SerialName("valid_till") val validTill: String? = null,
    @SerialName("subscription_type_id") val subscriptionTypeId: Long?,
    @SerialName("trial_off") val trialOff: Boolean,
    @SerialName("grace_period_start") val gracePeriodStart: String? = null,
    @SerialName("price") val price: Float?,
    @SerialName("host") val host: String? = null,
    @SerialName("action_at") val actionAt: String?,
    @SerialName("duration_in_months") val durationInMonths: Int?,
    @SerialName("paid_months") val paidMonths: Int?,
    @SerialName("prolongation_status") val prolongationStatus: UserProlongationStatus?,
    @SerialName("purchase_origin") val purchaseOrigin: UserPurchaseOrigin? = null,
    @SerialName("rebill_id") val rebillId: String?,
    @SerialName("class_id") val classId: Int?,
    @SerialName("prolong_class_id") val prolongClassId: Int?,
)
