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
            collections = listOf(1L),
            gifts = listOf(CollectionGiftsDomain(gift = 1L, count = 1)),
            couponDiscount = CouponDiscountDomain(
                discount = 0.1f,
                daysToExpire = 7,
                collection = 1L
            ),
            offerDiscount = OfferDiscountDomain(
                discountId = 14,
                daysToExpire = 2,
                isConditionalOffer = true,
                discount = 0.2f,
                highestPrice = 100.0f
            )
        ),
        callbacks = RedeemCouponCallbacks(
            onNavigateBack = {},
            onNavigateToCollectionPage = {},
            onNavigateToOfferDiscountCards = {},
            onNavigateToAccountPage = {},
            onNavigateToSearch = {},
            onNavigateToHomePage = {},
            onNavigateBackToGiftCollection = {}
        )
    )
}
