package ru.calvovel.android.playerx.downloader.domain.usecase

import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository

/**
 * Use case for checking if a book is currently downloading.
 */
public class IsBookDownloadingUseCase(
    private val audioDownloadStateRepository: AudioDownloadStateRepository
) {
    /**
     * Not suspending, so the repository answers synchronously for the given book id from the
     * caller's thread.
     */
    public operator fun invoke(bookId: Long): Boolean {
        return audioDownloadStateRepository.isBookDownloading(bookId)
    }
}
