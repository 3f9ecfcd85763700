/*
 * Suspends in the view's waitBannerLoad for each current banner it is handed.
 */
package ru.calvovel.android.banner

import ru.calvovel.android.core.models.banner.Banner

internal class BannersViewBannerAvailableCollector(private val view: BannersView) {
    suspend operator fun invoke(banner: Banner) {
        view.waitBannerLoad(banner)
    }
}
