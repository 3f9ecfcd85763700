/*
 * Gson model of an offer; the JSON key "class" is read into classId, and every field may be null.
 */
package ru.calvovel.android.network.response

import com.google.gson.annotations.SerializedName

data class OfferBelverexResponse(
    @SerializedName("campaign")
    val campaign: String?,
    @SerializedName("class")
    val classId: String?,
    @SerializedName("discount")
    val discount: String?,
    @SerializedName("promo_price")
    val promoPrice: String?,
)
