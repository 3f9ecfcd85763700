package ru.calvovel.android.features.coupons.ui.layouts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer

/** Vertical gap used as a separate item in the redeemed coupon list. */
internal val couponRedeemedItemSpacer: @Composable LazyItemScope.() -> Unit = {
    LitresSpacer(Dp(16f))
}
