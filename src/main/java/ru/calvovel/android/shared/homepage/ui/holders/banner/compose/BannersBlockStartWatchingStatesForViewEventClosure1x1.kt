/*
 * Reports a viewed event for the banner on screen. The current page, the set of banner ids with
 * loaded images and the window focus are merged by BannerStateCombiner into (banner, viewed)
 * pairs. These are debounced and passed to ViewedBannersCollector, which calls
 * sendBannerViewedEvent.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.WindowInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

import ru.calvovel.android.core.models.banner.Banner

internal class BannersBlockStartWatchingStatesForViewEventClosure1x1(
    private val bannersWithLoadedImagesStateFlow: StateFlow<Set<Int>>,
    private val pagerState: PagerState,
    private val windowInfo: WindowInfo,
    private val items: List<Banner>,
    private val callbacks: Callbacks
) : suspend (CoroutineScope) -> Unit {
    /**
     * Never returns on its own, because the snapshot flows and the StateFlow never complete; it
     * ends only when the calling coroutine is cancelled. The scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        combine(
            snapshotFlow { pagerState.currentPage },
            bannersWithLoadedImagesStateFlow,
            snapshotFlow { windowInfo.isWindowFocused },
            BannerStateCombiner(items)
        )
            .debounce(16L)
            .collect(ViewedBannersCollector(callbacks))
    }
}
