/*
 * Holds one subscription plan as decoded from JSON with kotlinx.serialization, each property bound
 * by @SerialName to a snake_case key, so Kotlin names such as planId and
 * isTrialAvailableForThisPlan can differ from their keys.
 */
package ru.calvovel.android.network.foundation.models.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * With the default Json setup, every property without a default value must have its key present,
 * even nullable ones such as introductoryPeriod, which may hold null but not be missing; only
 * plan, tariff_discount and is_free_trial_period_available may be absent, falling back to null, 0
 * and false.
 */
@Serializable
@OpenApiName("SubscriptionsSerializer")
data class SubscriptionPlanDto(
    @SerialName("class_id")
    val classId: Int,
    @SerialName("tariff_id")
    val tariffId: Int,
    @SerialName("currency")
    val currency: String,
    @SerialName("duration")
    val duration: Int,
    @SerialName("discount")
    val discount: Float,
    @SerialName("price")
    val price: Float,
    @SerialName("promo_price")
    val promoPrice: Int?,
    @SerialName("special_price")
    val specialPrice: Float?,
    @SerialName("bonus_month_count")
    val bonusMonthCount: Int?,
    @SerialName("prolong_price")
    val prolongPrice: Float?,
    @SerialName("is_best_price")
    val isBestPrice: Boolean,
    @SerialName("month_price")
    val monthPrice: Float?,
    @SerialName("promo_counter")
    val promoCounter: Int?,
    @SerialName("base_price")
    val basePrice: Float,
    @SerialName("subscription_discount_type")
    val subscriptionDiscountType: String?,
    @SerialName("subscription_discount_value")
    val subscriptionDiscountValue: Float?,
    @SerialName("is_trial_available")
    val isTrialAvailable: Boolean?,
    @SerialName("inapp_name")
    val inappName: String?,
    @SerialName("plan")
    val planId: Long? = null,
    @SerialName("tariff_discount")
    val tariffDiscount: Int = 0,
    @SerialName("is_free_trial_period_available")
    val isTrialAvailableForThisPlan: Boolean = false,
    @SerialName("introductory_period")
    val introductoryPeriod: IntroductoryPeriodDto?
)
