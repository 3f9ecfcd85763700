/*
 * Draws one pager page as a fixed-size rounded box with a shimmer, shown while banners load. An
 * instance is handed to the pager directly as page content because it implements the composable
 * (PagerScope, Int) -> Unit type; page and scope are ignored, so every page looks the same.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.calvovel.android.shared.homepage.ui.block.list.compose.flashShimmer

/**
 * для загрузки
 */
class BannerShimmerPage(
    val height: Dp,
    val width: Dp
) : @Composable (PagerScope, Int) -> Unit {

    @Composable
    override fun invoke(state: PagerScope, page: Int) {
        // Clip comes first so that whatever flashShimmer draws is cut to the 24dp corners;
        // zIndex(1f) puts the box above siblings with a lower index.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .height(height)
                .width(width)
                .flashShimmer()
                .zIndex(1f)
        )
    }



}
