/*
 * Bundles the banner handlers passed to each loaded page and to ViewedBannersCollector, which uses
 * only sendBannerViewedEvent.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.compose

import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.models.banner.BannerFromServerDomain

data class Callbacks(
    val onBannerClick: (Banner) -> Unit,
    val onAdClick: (String, String) -> Unit,
    val onBannerImageLoaded: (Int) -> Unit,
    val sendBannerViewedEvent: (BannerFromServerDomain) -> Unit,
)
