/*
 * Collects the repository's other-book event flow into OtherBookEventCollector, dropping nulls
 * with filterNotNull first so the collector only ever receives non-null events.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

internal class LTBookDownloadManagerObserveOtherBookEventsClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.audioDownloadStateRepository.otherBookEvents.filterNotNull().collect(
            OtherBookEventCollector
        )
    }
}
