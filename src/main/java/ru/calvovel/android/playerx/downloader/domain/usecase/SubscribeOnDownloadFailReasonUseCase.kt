/*
 * Hands callers the repository's stream of book download failure reasons as is, unlike the
 * per-book filtering applied to download state.
 */
package ru.calvovel.android.playerx.downloader.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.playerx.downloader.domain.models.FailReasonDownloadBook
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository

/**
 * Use case for subscribing to notifications when a book download fails.
 */
public class SubscribeOnDownloadFailReasonUseCase(
    private val audioDownloadStateRepository: AudioDownloadStateRepository
) {
    public operator fun invoke(): Flow<FailReasonDownloadBook> {
        // No filter is applied, so collectors see every emitted failure, whichever book it
        // concerns.
        return audioDownloadStateRepository.bookDownloadFailReason
    }
}
