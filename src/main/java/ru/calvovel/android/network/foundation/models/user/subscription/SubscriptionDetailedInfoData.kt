package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Data representation of the information regarding a specific subscription.
 *
 * @property isTrialAvailable Is a trial period of the subscription available.
 * @property isActive Is the subscription active or not.
 * @property id The subscription ID.
 * @property classId The subscription class ID.
 * @property tariffId The tariff ID.
 * @property startDate The start date of the subscription.
 * @property validTill The end date of the subscription period.
 * @property isGracePeriodActive Is the subscription period ended but grace period is active.
 * @property prolongPrice The prolong price.
 * @property prolongCurrency The currency of the prolong price.
 * @property prolongDuration The prolong duration of the subscription.
 * @property prolongClassId The class ID to which the subscription can be prolonged.
 * @property isTrialPeriod Is trial period active.
 * @property autoRenewStatus Auto-renew status.
 * @property cumulativeDiscountPercentage Information regarding cumulative discounts.
 * @property purchaseOrigin Where the subscription was purchased.
 * @property rebillId The rebill ID.
 * @property plan The subscription plan ID.
 * @property tokensLeft Number of tokens available.
 * @property tokenMaxPrice The maximum price of tokens.
 * @property renewTariffId The ID to which tariff can be renewed.
 * @property nextFreeBookDate The next date from when a free book is available.
 * @property changeSubscriptionPlanStatus Status of the change plan functionality.
 * @property renewPlanId The plan to which the current subscription can be renewed.
 * @property duration Information regarding subscription's duration.
 * @property inAppName The in-app product ID.
 */
@Serializable
@OpenApiName("LitResSubscriptionInfoSerializer")
data class SubscriptionDetailedInfoData(
    @SerialName("is_trial_available") val isTrialAvailable: Boolean,
    @SerialName("is_active") val isActive: Boolean,
    @SerialName("id") val id: Int? = null,
    @SerialName("class_id") val classId: Int? = null,
    @SerialName("tariff_id") val tariffId: Int? = null,
    @SerialName("start_date") val startDate: String? = null,
    @SerialName("valid_till") val validTill: String? = null,
    @SerialName("is_grace_period_active") val isGracePeriodActive: Boolean? = null,
    @SerialName("prolong_price") val prolongPrice: Float? = null,
    @SerialName("prolong_currency") val prolongCurrency: String? = null,
    @SerialName("prolong_duration") val prolongDuration: Int? = null,
    @SerialName("prolong_class_id") val prolongClassId: Int? = null,
    @SerialName("is_trial_period") val isTrialPeriod: Boolean? = null,
    @SerialName("auto_renew_status") val autoRenewStatus: Int? = null,
    @SerialName("cumulative_discount_percentage") val cumulativeDiscountPercentage: List<CumulativeDiscountPercentageData>? = null,
    @SerialName("purchase_origin") val purchaseOrigin: SubscriptionPurchaseOrigin? = null,
    @SerialName("rebill_id") val rebillId: Int? = null,
    @SerialName("plan") val plan: Long? = null,
    @SerialName("tokens_left") val tokensLeft: Int? = null,
    @SerialName("token_max_price") val tokenMaxPrice: Float? = null,
    @SerialName("renew_tariff_id") val renewTariffId: Int? = null,
    @SerialName("token_refresh_at") val nextFreeBookDate: String? = null,
    @SerialName("tariff_change_status") val changeSubscriptionPlanStatus: ChangeSubscriptionPlanStatus? = null,
    @SerialName("renew_plan_id") val renewPlanId: Long? = null,
    @SerialName("duration") val duration: SubscriptionDuration? = null,
    @SerialName("in_app_product_id") val inAppName: String? = null
)
