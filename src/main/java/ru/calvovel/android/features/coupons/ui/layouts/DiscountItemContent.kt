/*
 * Renders one redeemed discount coupon row in a lazy list, choosing its click target by whether
 * the discount is tied to a collection: that collection opens, otherwise the catalog.
 */
package ru.calvovel.android.features.coupons.ui.layouts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import ru.calvovel.android.coupons.domain.CouponDiscountDomain
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.features.coupons.ui.components.RedeemedDiscountItem
import kotlin.math.roundToInt

@Composable
internal fun LazyItemScope.DiscountItemContent(
    discount: CouponDiscountDomain,
    callbacks: RedeemCouponCallbacks
) {
    LitresSpacer(16.dp)
    val discountedCollectionId = discount.discountedCollectionId
    val collectionClick: (() -> Unit)?
    if (discountedCollectionId == null) {
        collectionClick = null
    } else {
        val collectionId = discountedCollectionId.toLong()
        // Keyed on callbacks and the id, so the click action is rebuilt only when either changes,
        // not on each recomposition.
        val remembered = remember(callbacks, collectionId) {
            OpenCollectionClickAction(
                callbacks,
                collectionId
            )
        }
        @Suppress("UNCHECKED_CAST")
        collectionClick = remembered as () -> Unit
    }
    // The fraction becomes a whole percent, e.g. 0.25 becomes 25; a null collection id both clears
    // isCollectionPurchase and falls back to the catalog click.
    RedeemedDiscountItem(
        discountPercent = (discount.discountPercent * 100).roundToInt(),
        // the duration is passed through unchanged
        discountAmount = discount.discountDurationDays,
        isCollectionPurchase = discount.discountedCollectionId != null,
        onClick = collectionClick ?: callbacks.onOpenCatalogClick,
    )
}
