package ru.calvovel.android.playerx.downloader.domain.usecase

import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository

/**
 * Use case for checking if a chapter has been downloaded.
 */
public class IsChapterDownloadedUseCase(
    private val audioDownloadStateRepository: AudioDownloadStateRepository
) {
    /**
     * Suspends, unlike the book check, so callers must be in a coroutine to ask about a single
     * chapter.
     */
    public suspend operator fun invoke(chapterId: Long): Boolean {
        return audioDownloadStateRepository.isChapterDownloaded(chapterId)
    }
}
