package ru.calvovel.android.playerx.downloader.domain.usecase

import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository

/**
 * Use case for marking a book ID for download.
 */
public class PutBookIdForDownloadUseCase(
    private val audioDownloadStateRepository: AudioDownloadStateRepository
) {
    /**
     * Only records the book id in the state repository; this call itself starts no download and
     * returns nothing.
     */
    public operator fun invoke(bookId: Long) {
        audioDownloadStateRepository.putBookIdForDownload(bookId)
    }
}
