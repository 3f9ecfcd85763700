/*
 * Preloads the arts of every tab except the first by calling loadBooks with each tab's content
 * URL, discarding the results. Up to MAX_PARALLEL calls run concurrently, and each batch finishes
 * before the next starts.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Loads the arts of every tab after the first one, a batch at a time.
 */
internal class DynamicSwitchableTabsArtSliderBlockViewModelPreloadRemainingTabArtsClosure(
    private val uiTabs: PersistentList<DynamicSliderTabUi>,
    private val model: DynamicSwitchableTabsArtSliderBlockViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(model) {
            // This needs at least one tab. For example, 20 tabs leave 19 to load, in batches of 15
            // and then 4.
            uiTabs.subList(1, uiTabs.size)
                .chunked(MAX_PARALLEL)
                .forEach { batch ->
                    batch.map { tab ->
                        scope.async { artListFoundationRepository.loadBooks(tab.contentUrl) }
                    }.awaitAll()
                }
        }
    }
}
