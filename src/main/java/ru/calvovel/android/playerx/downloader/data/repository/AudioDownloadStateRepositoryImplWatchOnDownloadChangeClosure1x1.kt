/*
 * Reacts to each download change by launching work on the repository's scope with the IO
 * dispatcher, so emit returns without waiting. The chapter state derived from the download drives
 * a book-state update, a chapter-state update and chapter handling, in that order.
 */
package ru.calvovel.android.playerx.downloader.data.repository

import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.calvovel.android.playerx.downloader.domain.models.getState

internal class AudioDownloadStateRepositoryImplWatchOnDownloadChangeClosure1x1(
    private val repository: AudioDownloadStateRepositoryImpl
) : FlowCollector<Download> {

    override suspend fun emit(value: Download) {
        // Each emission starts its own coroutine, so rapid successive changes can be processed
        // concurrently and finish out of order.
        repository.scope.launch(repository.coroutineDispatcherProvider.io()) {
            val downloadState = value.getState()
            repository.sendBookState(downloadState.bookId)
            repository.sendChapterState(downloadState)
            repository.handleChapterState(downloadState, value)
        }
    }
}
