package ru.calvovel.android.playerx.downloader.domain.usecase

import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository

/**
 * Use case for setting the reason why a book download failed.
 */
public class SetDownloadFailedReasonUseCase(
    private val audioDownloadStateRepository: AudioDownloadStateRepository
) {
    /**
     * The reason string and waiting flag are passed through untouched; this use case applies no
     * validation or mapping to them.
     */
    public operator fun invoke(bookId: Long, reason: String, isWaitingForRequirements: Boolean) {
        audioDownloadStateRepository.onBookDownloadFailed(bookId, reason, isWaitingForRequirements)
    }
}
