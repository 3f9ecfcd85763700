package ru.calvovel.android.features.coupons.ui.layouts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ru.calvovel.android.coupons.domain.CouponDomain

// Preview content showing a coupon without any rewards
val CouponRedeemedEmptyPreviewContent: @Composable ColumnScope.() -> Unit = {
    CouponRedeemedLayout(
        coupon = CouponDomain(null, null, null, null),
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
