/*
 * Holds an active subscription decoded from JSON, with each snake_case key mapped onto a property
 * by its SerialName annotation.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Every property except rebillId lacks a default, so kotlinx.serialization rejects input missing
 * any of those keys, while an absent rebill_id becomes null; expiredAt stays an unparsed string.
 */
@Serializable
@OpenApiName("ActiveSubscription")
data class ActiveSubscriptionData(
    @SerialName("offer_id")
    val offerId: Int,

    @SerialName("renew")
    val renew: BelverexRenewData,

    @SerialName("cumulative_discount_percentage")
    val cumulativeDiscountPercentage: List<CumulativeDiscountPercentageData>,

    @SerialName("grace_period")
    val gracePeriod: BelverexGracePeriodData,

    @SerialName("arts")
    val arts: BelverexArtsData,

    @SerialName("purchase_origin")
    val purchaseOrigin: Int,

    @SerialName("expired_at")
    val expiredAt: String,

    @SerialName("rebill_id")
    val rebillId: Int? = null
)
