/*
 * Renders each pager page by passing the matching LoyaltyPagerItem to loyaltyItem.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList

class LoyaltyPagerItemContent(
    private val loyaltyItems: ImmutableList<LoyaltyPagerItem>
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        // The pager's page count must not exceed the list size, or this lookup throws.
        loyaltyItem(loyaltyItems[page])
    }
}
