package ru.calvovel.android.features.coupons.ui.layouts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import ru.calvovel.android.coupons.domain.OfferDiscountDomain
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.features.coupons.ui.components.RedeemedSubscriptionItem
import kotlin.math.roundToInt

/**
 * Compose lambda body for one subscription coupon row in a lazy list, called with the item scope,
 * the composer and the changed bitmask.
 */
class SubscriptionItemContent(
    val offer: OfferDiscountDomain,
    val callbacks: RedeemCouponCallbacks
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        var tmp3_1 = p3
        // When the caller left the two scope bits unset, record whether the item scope changed: 4
        // means changed, 2 means unchanged.
        if (p3 and 6 == 0) {
            tmp3_1 = tmp3_1 or (if (p2.changed(p1)) 4 else 2)
        }
        // Skipping is allowed only when the masked bits equal 18, meaning the scope is known
        // unchanged and the caller did not force recomposition.
        if (p2.shouldExecute(tmp3_1 and 19 != 18, tmp3_1 and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1179925721,
                    tmp3_1,
                    -1,
                    "ru.calvovel.android.features.coupons.ui.layouts.SubscriptionItem.<anonymous> (CouponRedeemedLayout.kt:138)",
                )
            }
            // Only a 100% discount usable outside payment counts as full; a fraction of 1f must
            // match exactly, and a null percent never matches.
            val isFullCoupon = offer.discountPercent == 1f && !offer.isOnlyWhenPaying
            LitresSpacer(p1, 16.dp, p2, tmp3_1 and 14 or 48)
            // Each branch opens its own replace group with a distinct key so switching branches
            // replaces the slot contents instead of reusing them.
            if (offer.isLitresSubscriptionDiscount()) {
                p2.startReplaceGroup(-609522589)

                RedeemedSubscriptionItem(
                    isActivated = false,
                    isFullDiscount = isFullCoupon,
                    discountPercent = offer.discountPercent?.times(100)?.roundToInt(),
                    discountMoney = offer.discountAmount,
                    onClick = if (isFullCoupon) {
                        // A full coupon sends the user to subscription management, while a partial
                        // one opens the landing page.
                        callbacks.onOpenSubscriptionManagementClick
                    } else {
                        callbacks.onOpenSubscriptionLandingClick
                    },
                    composer =p2,
                    changed =  6
                )
                p2.endReplaceGroup()
            } else {
                p2.startReplaceGroup(-609014220)
                RedeemedSubscriptionItem(
                    isActivated = true,
                    isFullDiscount = isFullCoupon,
                    discountPercent = offer.discountPercent?.times(100)?.roundToInt(),
                    discountMoney = offer.discountAmount,
                    onClick = callbacks.onOpenBelverexClick,
                    composer =p2,
                    changed =  6
                )
                p2.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing relevant changed, so the previously emitted content is kept as is.
            p2.skipToGroupEnd()
            return
        }
    }
}
