package ru.calvovel.android.playerx.downloader.domain.usecase

import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository

/**
 * Use case for determining if a chapter should be downloaded.
 */
public class ShouldDownloadUseCase(
    private val audioDownloadStateRepository: AudioDownloadStateRepository
) {
    /**
     * Suspends and returns the repository's decision for this chapter id without adding any rule
     * of its own.
     */
    public suspend operator fun invoke(chapterId: Long): Boolean {
        return audioDownloadStateRepository.shouldDownload(chapterId)
    }
}
