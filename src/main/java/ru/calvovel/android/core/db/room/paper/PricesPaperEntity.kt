/*
 * Holds one set of price figures that kotlinx.serialization reads from or writes to JSON, with
 * every value optional.
 */
package ru.calvovel.android.core.db.room.paper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a JSON object that lacks any of these snake_case keys still
 * decodes, leaving that field null.
 */
@Serializable
data class PricesPaperEntity(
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
    @SerialName("currency")
    val currency: String? = null,
    @SerialName("discount_percent")
    val discountPercent: Int? = null,
)
