/*
 * Feeds every Download emitted to it into the data source's chapter state cache, by calling
 * updateChapterStates with a transform that applies putDownloadState.
 */
package ru.calvovel.android.playerx.downloader.data.datasource

import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.flow.FlowCollector

internal class ChapterDownloadStatesCacheDataSourceWatchDownloadChangesClosure1x1(
    private val source: ChapterDownloadStatesCacheDataSource
) : FlowCollector<Download> {

    override suspend fun emit(value: Download) {
        source.updateChapterStates {
            source.putDownloadState(it, value)
        }
    }
}
