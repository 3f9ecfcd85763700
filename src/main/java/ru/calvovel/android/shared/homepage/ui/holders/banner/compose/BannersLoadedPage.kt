/*
 * Renders one loaded pager page. It picks the banner for the page index and, for server banners,
 * shows BannerItem at the given size with the shared callbacks; like BannerShimmerPage, an
 * instance serves directly as page content.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.models.banner.BannerFromServerDomain
import ru.calvovel.android.core.models.banner.LocalBanner

/**
 * для отображения баннера
 */
class BannersLoadedPage(
    val banners: List<Banner>,
    val width: Dp,
    val height: Dp,
    val callbacks: Callbacks
) : @Composable (PagerScope, Int) -> Unit {

    @Composable
    override fun invoke(state: PagerScope, page: Int) {
        // Wraps around so that indices past the end still map to a banner, e.g. page 5 with 4
        // banners shows banners[1]; an empty list throws ArithmeticException.
        val banner = banners[page % banners.size]
        // Only the two subtypes below are handled; a LocalBanner page stays blank at pager size.
        when (banner) {
            is BannerFromServerDomain -> {
                BannerItem(
                    modifier = Modifier.width(width).height(height),
                    callbacks = callbacks,
                    item = banner
                )
            }

            is LocalBanner -> {
                // Nothing is drawn for local banners
            }
        }
    }
}
