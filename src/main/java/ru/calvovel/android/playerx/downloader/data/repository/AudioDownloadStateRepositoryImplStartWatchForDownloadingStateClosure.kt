/*
 * Polls one download's progress as a flow body. The loop runs while the shared reference holds a
 * download that is Downloading and has a known percentage. Each pass refreshes the reference from
 * the repository, emits a percentage and waits.
 */
package ru.calvovel.android.playerx.downloader.data.repository

import androidx.media3.exoplayer.offline.Download
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState
import ru.calvovel.android.playerx.downloader.domain.models.getState

internal class AudioDownloadStateRepositoryImplStartWatchForDownloadingStateClosure(
    private val actualDownload: AtomicReference<Download?>,
    private val repository: AudioDownloadStateRepositoryImpl,
    private val download: Download
) : suspend (FlowCollector<Float>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Float>) {
        // Keep polling while the download is in progress and its percentage is known (-1 means unset)
        while (actualDownload.get()?.getState() is ChapterDownloadState.Downloading &&
            actualDownload.get()?.percentDownloaded?.toInt() != -1
        ) {
            // Refreshing the shared reference is what ends the loop: once the repository returns
            // null, or a download no longer Downloading, the next check fails.
            actualDownload.set(repository.getActualDownload(download))
            collector.emit(download.percentDownloaded)
            // A 100 ms pause between polls caps emissions at about ten per second; delay is also
            // where cancellation of the collector takes effect.
            delay(100L)
        }
    }
}
