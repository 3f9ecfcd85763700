/*
 * Carries what a redeemed coupon yields, and every field is nullable, so one reply can hold any
 * mix of art ids, gifts, discounts and a collection id.
 */
package ru.calvovel.android.network.foundation.models.coupons

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("AuthenticatedUserRedeemPromocodeResponse")
data class RedeemedCouponFoundation(
    @SerialName("art_ids") val bonusArts: List<Long>?,
    @SerialName("collections_gifts") val collectionGifts: List<CollectionGiftsFoundation>?,
    @SerialName("discount") val discount: CouponDiscountFoundation?,
    @SerialName("offer_discount") val offerDiscount: OfferDiscountFoundation?,
    @SerialName("discounted_collection_id") val discountedCollectionId: Long?
)
