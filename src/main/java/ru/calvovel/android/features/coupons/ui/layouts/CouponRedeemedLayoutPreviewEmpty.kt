package ru.calvovel.android.features.coupons.ui.layouts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ru.calvovel.android.coupons.domain.CouponDomain

/** Preview content for a redeemed coupon that carries no data. */
internal val couponRedeemedLayoutPreviewEmptyContent: @Composable ColumnScope.() -> Unit = {
    CouponRedeemedLayout(
        coupon = CouponDomain(
            bonusArts = null,
            collectionGifts = null,
            discount = null,
            offerDiscount = null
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
