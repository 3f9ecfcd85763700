package ru.calvovel.android.features.coupons.ui.layouts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import ru.calvovel.android.coupons.domain.CouponDiscountDomain
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.features.coupons.ui.components.RedeemedDiscountItem
import kotlin.math.roundToInt

/**
 * Compose lambda body for one collection or catalog discount row in a lazy list.
 */
class DiscountItemContent(
    val discount: CouponDiscountDomain,
    val callbacks: RedeemCouponCallbacks
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        var tmp3_1 = p3
        if (p3 and 6 == 0) {
            tmp3_1 = tmp3_1 or (if (p2.changed(p1)) 4 else 2)
        }
        if (p2.shouldExecute(tmp3_1 and 19 != 18, tmp3_1 and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1969375059,
                    tmp3_1,
                    -1,
                    "ru.calvovel.android.features.coupons.ui.layouts.DisctountItem.<anonymous> (CouponRedeemedLayout.kt:118)",
                )
            }
            LitresSpacer(p1, 16.dp, p2, tmp3_1 and 14 or 48)
            val discountedCollectionId = discount.discountedCollectionId
            val collectionClick: (() -> Unit)?
            if (discountedCollectionId == null) {
                p2.startReplaceGroup(-1511217400)
                p2.endReplaceGroup()
                collectionClick = null
            } else {
                p2.startReplaceGroup(-1511217399)
                val collectionId = discountedCollectionId.toLong()
                // The cached click action is rebuilt only when the callbacks or the collection id
                // change; otherwise the same instance is reused across recompositions.
                val invalid = p2.changed(callbacks) or p2.changed(collectionId)
                var remembered = p2.rememberedValue()
                if (invalid || remembered === Composer.Empty) {
                    remembered = OpenCollectionClickAction(
                        callbacks,
                        collectionId
                    )
                    p2.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                collectionClick = remembered as () -> Unit
                p2.endReplaceGroup()
            }
            // For example, a discountPercent of 0.15f is shown as 15.
            RedeemedDiscountItem(
                discountPercent = (discount.discountPercent * 100).roundToInt(),
                // the duration is passed through unchanged
                monthCount = discount.discountDurationDays,
                isForCollection = discount.discountedCollectionId != null,
                onClick = collectionClick ?: callbacks.onOpenCatalogClick,
                changed = 0,
                composer = p2,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
            return
        }
    }
}
