/*
 * Watches loaded-id sets on behalf of one fixed banner and, once that banner's id appears,
 * schedules the slider and sends a viewed event.
 */
package ru.calvovel.android.banner

import ru.calvovel.android.core.models.banner.Banner

internal class BannersViewBannerLoadCollector(
    private val view: BannersView,
    private val currentBanner: Banner
) {
    suspend operator fun invoke(it: Set<Int>) {
        view.logger.d("banner_logs", "current banner id : ${currentBanner.id}")
        view.logger.d("banner_logs", "bannerAdapter.stateLoadBanners: $it")
        // This fires on every emission that contains the id, so each later set still holding it
        // posts the slider and sends the event again.
        if (it.contains(currentBanner.id)) {
            view.handler.postDelayed(view.slider, 5000L)
            view.sendBannerWasViewedEvent(currentBanner)
        }
    }
}
