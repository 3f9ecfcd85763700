@file:JvmName("CouponDomainKt")

package ru.calvovel.android.coupons.domain

import ru.calvovel.android.network.foundation.models.coupons.CollectionGiftsFoundation
import ru.calvovel.android.network.foundation.models.coupons.CouponDiscountFoundation
import ru.calvovel.android.network.foundation.models.coupons.OfferDiscountFoundation
import ru.calvovel.android.network.foundation.models.coupons.RedeemedCouponFoundation

fun RedeemedCouponFoundation.toDomain(): CouponDomain {
    return CouponDomain(
        bonusArts = bonusArts,
        collectionGifts = collectionGifts?.map { it.toDomain() },
        discount = discount?.toDomain(discountedCollectionId),
        offerDiscount = offerDiscount?.toDomain()
    )

}

fun CollectionGiftsFoundation.toDomain(): CollectionGiftsDomain {
    return CollectionGiftsDomain(
        collectionId = collectionId,
        count = count
    )
}

/**
 * The id comes from the argument, so the result holds the caller's value, including null.
 */
fun CouponDiscountFoundation.toDomain(discountedCollectionId: Long?): CouponDiscountDomain {
    return CouponDiscountDomain(
        discountPercent = discountPercent,
        discountDurationDays = discountDurationDays,
        discountedCollectionId = discountedCollectionId
    )
}

/**
 * The isOnlyWhenPaying flag is carried over unchanged.
 */
fun OfferDiscountFoundation.toDomain(): OfferDiscountDomain {
    return OfferDiscountDomain(
        campaignId = campaignId,
        classId = classId,
        isOnlyWhenPaying = isOnlyWhenPaying,
        discountPercent = discountPercent,
        discountAmount = discountAmount
    )
}
