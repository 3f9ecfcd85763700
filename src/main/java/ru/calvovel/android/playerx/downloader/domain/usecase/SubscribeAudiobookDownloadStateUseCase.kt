package ru.calvovel.android.playerx.downloader.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import ru.calvovel.android.playerx.downloader.domain.models.BookDownloadState
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository

/**
 * Use case for subscribing to changes in the download state of an audiobook.
 */
public class SubscribeAudiobookDownloadStateUseCase(
    private val audioDownloadStateRepository: AudioDownloadStateRepository
) {
    /**
     * Filters the shared stream, so each collector sees only states whose bookId matches; other
     * books' updates are dropped, never buffered.
     */
    public operator fun invoke(bookId: Long): Flow<BookDownloadState> =
        audioDownloadStateRepository.bookDownloadState.filter { it.bookId == bookId }
}
