/*
 * Describes one subscription price entry as parsed by Gson. Each SerializedName binds a property
 * to its snake_case JSON key.
 */
package ru.calvovel.android.core.models.subscription.prices

import com.google.gson.annotations.SerializedName

data class SubscriptionPriceDetail(
    @SerializedName("id")
    val id: Int,
    @SerializedName("price")
    val price: Int,
    @SerializedName("base_price")
    val basePrice: Int,
    @SerializedName("next_price")
    val nextPrice: Int,
    @SerializedName("price_per_month")
    val pricePerMonth: Float,
    @SerializedName("max_price")
    val maxPrice: Int,
    @SerializedName("best_price")
    val bestPrice: Int,
    @SerializedName("promo_price")
    val promoPrice: Int?,
    @SerializedName("promo_counter")
    val promoCounter: Int?,
    @SerializedName("month")
    val month: Int,
    @SerializedName("trial")
    val trial: Int,
    @SerializedName("discount_value")
    val discountValue: Float?,
    @SerializedName("special_price")
    val specialPrice: Int?,
    @SerializedName("add_bonus_month")
    val addBonusMonth: Int?,
    @SerializedName("fornewbie")
    val forNewbie: Int?,
    @SerializedName("discount_type")
    val discountType: String?
)
