package ru.calvovel.android.features.coupons.ui.layouts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ru.calvovel.android.coupons.domain.CollectionGiftsDomain
import ru.calvovel.android.coupons.domain.CouponDiscountDomain
import ru.calvovel.android.coupons.domain.CouponDomain
import ru.calvovel.android.coupons.domain.OfferDiscountDomain

/** Preview content with every section of a redeemed coupon filled in. */
internal val couponRedeemedLayoutPreviewFilledContent: @Composable ColumnScope.() -> Unit = {
    CouponRedeemedLayout(
        coupon = CouponDomain(
            bonusArts = listOf(1L),
            collectionGifts = listOf(CollectionGiftsDomain(collectionId = 1L, count = 1)),
            discount = CouponDiscountDomain(
                discountPercent = 0.1f,
                discountDurationDays = 7,
                discountedCollectionId = 1L
            ),
            offerDiscount = OfferDiscountDomain(
                campaignId = 14,
                classId = 2,
                isOnlyWhenPaying = true,
                discountPercent = 0.2f,
                discountAmount = 100.0f
            )
        ),
        callbacks = RedeemCouponCallbacks(
            onOpenCatalogClick = {},
            onOpenCollectionClick = {},
            onOpenBookCardClick = {},
            onOpenMyBooksClick = {},
            onOpenSubscriptionLandingClick = {},
            onOpenSubscriptionManagementClick = {},
            onOpenBelverexClick = {}
        )
    )
}
