package ru.calvovel.android.playerx.downloader.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository

/**
 * Contains logic for getting Flow with value according to chosen use case
 */
class FlowBookIdForDownloadUseCase(private val audioDownloadStateRepository: AudioDownloadStateRepository) {
    /**
     * @return Flow with bookId that is downloading now.
     */
    operator fun invoke(): Flow<Long> = audioDownloadStateRepository.bookIdForDownloadFlow
}
