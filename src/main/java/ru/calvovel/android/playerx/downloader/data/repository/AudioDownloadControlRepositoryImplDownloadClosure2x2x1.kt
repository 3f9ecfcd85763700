/*
 * Resumes the repository's downloads and only then emits StartDownload with the book's id. If
 * resumeDownload throws, no state is emitted.
 */
package ru.calvovel.android.playerx.downloader.data.repository

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.playerx.downloader.domain.models.BookDownloadState
import ru.calvovel.android.playerx.downloader.domain.models.DownloadBook

internal class AudioDownloadControlRepositoryImplDownloadClosure2x2x1(
    private val repository: AudioDownloadControlRepositoryImpl,
    private val downloadBook: DownloadBook
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.resumeDownload()
        repository.downloadStateDataSource.emitBookDownloadState(
            BookDownloadState.StartDownload(downloadBook.bookId)
        )
    }
}
