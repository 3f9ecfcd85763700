/*
 * Orders banners for the carousel so the current one sits near the middle. When no current banner
 * is given, it defaults to the banner at position 0, and every element must be a
 * BannerFromServerDomain or the cast in find throws.
 */
package ru.calvovel.android.banner

import java.util.Collections
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.models.banner.BannerFromServerDomain

fun createBannerArray(
    banners: List<Banner>,
    currentBanner: Banner?
): List<Banner> {
    val currentBannerFromServer = (currentBanner ?: banners.find {
        it as BannerFromServerDomain
        it.position == 0
    }) as? BannerFromServerDomain

    return if (currentBannerFromServer == null) {
        banners
    } else {
        // Lists of two or fewer banners are returned unchanged.
        if (banners.size > 2) {
            val tmpArray = banners.map { it as BannerFromServerDomain }
            tmpArray
                .sortedBy { it.position }
                .apply {
                    // Shift the sorted banners so the current one ends up in the middle
                    val middleIndex = (banners.size / 2) - currentBannerFromServer.position
                    // For example, with five banners and the current one at position 1,
                    // middleIndex is 5/2 - 1 = 1, so each element shifts right by one and position
                    // 1 lands at index 2.
                    Collections.rotate(this, middleIndex)
                }

        } else {
            banners
        }
    }
}
