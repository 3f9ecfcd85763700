/*
 * Shows a loading skeleton for the banner carousel. It is a horizontal pager of shimmer pages
 * sized by calculateBannerDimensions, and the horizontal content padding leaves room for
 * neighbouring pages at the edges.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BannerShimmersForCompose(
    modifier: Modifier = Modifier,
) {
    val (height, width, paddingValue) = calculateBannerDimensions()

    // The pager has a fixed 14 pages and starts at page 3, so there are pages on both sides of the
    // first visible one.
    HorizontalPager(
        state = rememberPagerState(initialPage = 3, pageCount = { 14 }),
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = paddingValue),
        pageSpacing = 4.dp,
    ) {
        BannerShimmerPage(height, width)(this, it)
    }
}
