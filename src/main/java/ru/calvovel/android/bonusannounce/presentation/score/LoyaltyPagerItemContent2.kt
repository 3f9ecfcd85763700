/*
 * Maps each pager page index straight to items[page] and renders it with LoyaltyItem, so a page
 * outside the list throws.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList

internal fun LoyaltyPagerItemContent(
    items: ImmutableList<LoyaltyPagerItem>
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    LoyaltyItem(items[page])
}
