package ru.calvovel.android.features.coupons.ui.layouts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ru.calvovel.android.coupons.domain.CollectionGiftsDomain
import ru.calvovel.android.coupons.domain.CouponDiscountDomain
import ru.calvovel.android.coupons.domain.CouponDomain
import ru.calvovel.android.coupons.domain.OfferDiscountDomain

// Preview content showing a coupon with every kind of reward filled in
val CouponRedeemedPreviewContent: @Composable ColumnScope.() -> Unit = {
    CouponRedeemedLayout(
        coupon = CouponDomain(
            listOf(1),
            listOf(CollectionGiftsDomain(1, 1)),
            CouponDiscountDomain(0.1f, 7, 1),
            OfferDiscountDomain(14, 2, true, 0.2f, 100f)
        ),
        callbacks = RedeemCouponCallbacks(
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    )
}
