/*
 * Applies each chapter file relink event to the data source's cached chapter states by giving
 * updateChapterStates a transform built from relinkDownloadState.
 */
package ru.calvovel.android.playerx.downloader.data.datasource

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent

internal class ChapterDownloadStatesCacheDataSourceWatchChapterFileRelinksClosure1x1(
    private val source: ChapterDownloadStatesCacheDataSource
) : FlowCollector<OtherBookEvent.ChapterFileRelinked> {

    override suspend fun emit(value: OtherBookEvent.ChapterFileRelinked) {
        // Each event triggers its own update call, so none are batched or skipped.
        source.updateChapterStates {
            source.relinkDownloadState(it, value)
        }
    }
}
