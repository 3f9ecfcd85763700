package ru.calvovel.android.playerx.downloader.domain.usecase

import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository

/**
 * Use case for removing the download of specific chapters.
 */
public class RemoveDownloadUseCase(
    private val audioDownloadControlRepository: AudioDownloadControlRepository
) {
    /**
     * Converts the array to a list for the repository; an empty array is passed on unchanged as an
     * empty list.
     */
    public suspend operator fun invoke(chapterIds: LongArray) {
        audioDownloadControlRepository.removeChapter(chapterIds.toList())
    }
}
