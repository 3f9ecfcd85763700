package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Wire model of an offer, named "DravaZoSerializer" in the API schema. Type, display priority and
 * subscription plan ids are required; prices, discount percent and meta may be null, and meta may
 * be absent.
 */
@Serializable
@OpenApiName("DravaZoSerializer")
data class BookOfferFoundation(
    @SerialName(value = "type")
    val type: DravaZoTypeRemote,
    @SerialName(value = "primary_price")
    val primaryPrice: BookPriceFoundation?,
    @SerialName(value = "discount_price")
    val discountPrice: BookPriceFoundation?,
    @SerialName(value = "discount_percent")
    val discountPercent: Float?,
    @SerialName(value = "display_priority")
    val displayPriority: BookOfferDisplayPriorityFoundation,
    @SerialName(value = "is_available_with_litres_subscription_plans")
    val subscriptionPlanIds: List<Long>,
    @SerialName(value = "meta")
    val metaInfo: MetaInfo? = null,
)
