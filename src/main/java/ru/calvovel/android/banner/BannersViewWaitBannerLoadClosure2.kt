/*
 * Bound to one banner, this collects the adapter's stateLoadBanners and checks each loaded-id set
 * against that banner, creating a new collector object for every emission.
 */
package ru.calvovel.android.banner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ru.calvovel.android.core.models.banner.Banner

internal class BannersViewWaitBannerLoadClosure2(
    private val view: BannersView,
    private val currentBanner: Banner
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.bannerAdapter.stateLoadBanners.collectLatest {
            BannersViewBannerLoadCollector(view, currentBanner).invoke(it)
        }
    }
}
