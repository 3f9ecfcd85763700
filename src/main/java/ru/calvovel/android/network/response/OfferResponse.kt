/*
 * Holds one offer as Gson reads it from the network. OfferConverter copies these fields unchanged
 * into an Offer and sends only belverex through OfferBelverexConverter.
 */
package ru.calvovel.android.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only added and belverex lack defaults. A null belverex gives the domain Offer a null belverex.
 */
data class OfferResponse(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("campaign") val campaign: Int = 0,
    @SerializedName("added") val added: String,
    @SerializedName("valid_till_timestamp") val validTillTimestamp: Long = 0,
    @SerializedName("views_count") val viewsCount: Long = 0,
    @SerializedName("class") val classId: Int = 0,
    @SerializedName("xml") val xml: String? = null,
    @SerializedName("present_price") val price: Float? = null,
    @SerializedName("last_view_timestamp") val lastViewTimeStamp: Long? =0,
    @SerializedName("belverex") val belverex: OfferBelverexResponse?
)
