package ru.calvovel.android.playerx.downloader.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository

/**
 * Use case for subscribing to changes in the download state of a chapter.
 */
public class SubscribeChapterDownloadedStateUseCase(
    private val audioDownloadStateRepository: AudioDownloadStateRepository
) {
    /**
     * Returns the repository stream unfiltered, so collectors receive states for every chapter and
     * must select their own.
     */
    public operator fun invoke(): Flow<ChapterDownloadState> {
        return audioDownloadStateRepository.chapterDownloadState
    }
}
