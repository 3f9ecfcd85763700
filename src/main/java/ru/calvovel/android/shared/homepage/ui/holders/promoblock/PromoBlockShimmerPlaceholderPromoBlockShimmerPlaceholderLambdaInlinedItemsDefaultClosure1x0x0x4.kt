/*
 * Draws one book shimmer of a fixed 450 by 320 dp for a lazy-list slot. The shimmer is the same
 * for every index of the captured list, so all slots look alike while content loads.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.calvovel.android.slider.compose.ExtendedBookItemShimmer

class PromoBlockShimmerPlaceholderPromoBlockShimmerPlaceholderLambdaInlinedItemsDefaultClosure1x0x0x4(
    private val items: List<*>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        items[index]
        ExtendedBookItemShimmer(
            height = 450.dp,
            width = 320.dp
        )
    }
}
