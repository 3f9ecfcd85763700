/*
 * Holds price, discount, currency and in-app purchase fields decoded with kotlinx.serialization,
 * each Kotlin property mapped by SerialName to a snake_case JSON key.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Every property is nullable with a null default, so a key missing from the JSON decodes to null
 * instead of failing, and an empty object yields an instance with all fields null. For example,
 * inAppBasePrice is read from "inapp_base_price".
 */
@Serializable
@OpenApiName("PriceSerializer")
data class PricesPaperDto(
    @SerialName("final_price")
    val finalPrice: Float? = null,
    @SerialName("inapp_price")
    val inAppPrice: Float? = null,
    @SerialName("inapp_base_price")
    val inAppBasePrice: Float? = null,
    @SerialName("full_price")
    val fullPrice: Float? = null,
    @SerialName("litcoin_count")
    val litcoinCount: Int? = null,
    @SerialName("inapp_name")
    val inAppName: String? = null,
    @SerialName("inapp_base_name")
    val inAppBaseName: String? = null,
    @SerialName("currency")
    val currency: String? = null,
    @SerialName("discount_percent")
    val discountPercent: Int? = null,
    @SerialName("cost_with_bonus")
    val costWithBonus: Float? = null,
    @SerialName("account_money")
    val accountMoney: Float? = null,
    @SerialName("can_be_paid_by_account_money")
    val canBePaidByAccountMoney: Boolean? = null,
)
