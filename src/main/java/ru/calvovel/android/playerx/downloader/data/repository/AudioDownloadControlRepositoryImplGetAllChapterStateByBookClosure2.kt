/*
 * Maps each download the repository returns for the book id to its chapter download state through
 * getState. Because the result is a lazy Sequence, each mapping runs only as the caller iterates.
 */
package ru.calvovel.android.playerx.downloader.data.repository

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState
import ru.calvovel.android.playerx.downloader.domain.models.getState

internal class AudioDownloadControlRepositoryImplGetAllChapterStateByBookClosure2(
    private val repository: AudioDownloadControlRepositoryImpl,
    private val bookId: Long
) : suspend (CoroutineScope) -> Sequence<ChapterDownloadState> {

    override suspend fun invoke(scope: CoroutineScope): Sequence<ChapterDownloadState> {
        return repository.getAllChapterByBook(bookId).map { download -> download.getState() }
    }
}
