/*
 * Collects the repository's chapter download state flow into ChapterDownloadStateCollector,
 * suspending for as long as that flow keeps emitting.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerObserveChapterDownloadStateClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.audioDownloadStateRepository.chapterDownloadState.collect(
            ChapterDownloadStateCollector
        )
    }
}
