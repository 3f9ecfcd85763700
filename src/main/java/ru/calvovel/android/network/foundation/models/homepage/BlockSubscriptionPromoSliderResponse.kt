/*
 * Decodes one homepage block with kotlinx.serialization. The class-level serial name is the type
 * tag that picks this class when a BlockResponse is decoded polymorphically. Fields with null
 * defaults may be missing from the JSON.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("subscription_promo_slider")
data class BlockSubscriptionPromoSliderResponse(
    val id: Int,
    val name: String,
    val title: String,
    @SerialName("content_url") val contentUrl: String,
    @SerialName("offer_id") val tariffId: Int? = null,
    val description: String? = null,
    @SerialName("plan_id") val planId: Long,
    val duration: Int,
    @SerialName("button_title") val buttonTitle: String? = null,
    @SerialName("bottom_url_title") val bottomUrlTitle: String? = null,
) : BlockResponse {
    companion object {
        const val BLOCK_SUBSCRIPTION_PROMO_SLIDER_RESPONSE = "subscription_promo_slider"
    }
}
