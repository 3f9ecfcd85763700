package ru.calvovel.android.playerx.downloader.domain.usecase

import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository

/**
 * Use-case to get downloaded state of [chapterId] from [AudioDownloadStateRepository]
 */
class GetDownloadedStateForChapterUseCase(
    private val audioDownloadStateRepository: AudioDownloadStateRepository,
) {
    /**
     * Use-case to get downloaded state of [chapterId]
     */
    suspend operator fun invoke(chapterId: Long): ChapterDownloadState? {
        // Null is passed through from the repository as it is, so callers must handle a chapter
        // with no known state.
        return audioDownloadStateRepository.getChapterDownloadState(chapterId)
    }
}
