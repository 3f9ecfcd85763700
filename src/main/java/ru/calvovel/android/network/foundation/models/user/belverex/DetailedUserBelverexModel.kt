package ru.calvovel.android.network.foundation.models.user.belverex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.user.UserProlongationStatus
import ru.calvovel.android.network.foundation.models.user.UserPurchaseOrigin
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Nullable properties without a default must still appear in the JSON, even as null, or decoding
 * fails; only purchaseOrigin, prolongationStatus and discountMonthBelverexPrice may be absent.
 */
@Serializable
@OpenApiName("DetailedBelverexSerializer")
data class DetailedUserBelverexModel(
    @SerialName("id") val id: Long?,
    @SerialName("is_active") val isActive: Boolean?,
    @SerialName("price") val price: Float?,
    @SerialName("rebill_id") val rebillId: String?,
    @SerialName("gift_arts_refresh_at") val giftArtsRefreshAt: String?,
    @SerialName("valid_till") val validTill: String?,
    @SerialName("grace_period_start") val gracePeriodStart: String?,
    @SerialName("subscription_profit") val subscriptionProfit: Float,
    @SerialName("purchase_origin") val purchaseOrigin: UserPurchaseOrigin? = null,
    @SerialName("default_belverex_month_price") val defaultBelverexMonthPrice: Float,
    @SerialName("prolongation_status") val prolongationStatus: UserProlongationStatus? = null,
    @SerialName("discount_month_belverex_price") val discountMonthBelverexPrice: Float? = null,
    @SerialName("action_at") val actionAt: String?,
    @SerialName("duration_in_months") val durationInMonths: Int?,
    @SerialName("has_active_coupon") val hasActiveCoupon: Boolean,
    @SerialName("discount_percent") val discountPercent: Float?,
    @SerialName("class_id") val classId: Int?,
    @SerialName("prolong_class_id") val prolongClassId: Int?
)
