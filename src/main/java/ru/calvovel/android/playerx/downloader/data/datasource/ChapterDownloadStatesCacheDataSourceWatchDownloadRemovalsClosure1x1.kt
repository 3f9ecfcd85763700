/*
 * Clears chapter state for every Download emitted to it, by calling updateChapterStates with a
 * transform that applies removeDownloadState for that download.
 */
package ru.calvovel.android.playerx.downloader.data.datasource

import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.flow.FlowCollector

internal class ChapterDownloadStatesCacheDataSourceWatchDownloadRemovalsClosure1x1(
    private val source: ChapterDownloadStatesCacheDataSource
) : FlowCollector<Download> {

    override suspend fun emit(value: Download) {
        source.updateChapterStates {
            source.removeDownloadState(it, value)
        }
    }
}
