/*
 * Picks the subscription card and click target for one coupon offer, by whether it is a litres
 * subscription discount and whether it is a full coupon.
 */
package ru.calvovel.android.features.coupons.ui.layouts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.calvovel.android.coupons.domain.OfferDiscountDomain
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.features.coupons.ui.components.RedeemedSubscriptionItem
import kotlin.math.roundToInt

/**
 * Compose lambda body for one subscription coupon row in a lazy list.
 */
@Composable
internal fun LazyItemScope.SubscriptionItemContent(
    offer: OfferDiscountDomain,
    callbacks: RedeemCouponCallbacks
) {
    // Full means a 100% discount (1f) that is not limited to paying; a null percent is never full.
    val isFullCoupon = offer.discountPercent == 1f && !offer.isOnlyWhenPaying
    LitresSpacer(16.dp)
    // A litres subscription offer shows the subscription card; any other campaign shows the
    // belverex card.
    if (with(offer) { offer.isLitresSubscriptionDiscount() }) {
        // Percent 0.5 becomes 50 and stays null when the offer has none; a full coupon, shown as
        // activated, opens subscription management, any other opens the landing.
        RedeemedSubscriptionItem(
            isBelverex = false,
            isActivated = isFullCoupon,
            discountPercent = offer.discountPercent?.times(100)?.roundToInt(),
            discountedPrice = offer.discountAmount,
            onClick = if (isFullCoupon) {
                callbacks.onOpenSubscriptionManagementClick
            } else {
                callbacks.onOpenSubscriptionLandingClick
            },
        )
    } else {
        // The belverex card always opens the belverex click, whether or not the coupon is full.
        RedeemedSubscriptionItem(
            isBelverex = true,
            isActivated = isFullCoupon,
            discountPercent = offer.discountPercent?.times(100)?.roundToInt(),
            discountedPrice = offer.discountAmount,
            onClick = callbacks.onOpenBelverexClick,
        )
    }
}
