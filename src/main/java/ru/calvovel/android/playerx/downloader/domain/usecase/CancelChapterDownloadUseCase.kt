package ru.calvovel.android.playerx.downloader.domain.usecase

import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository

/**
 * Use-case for cancelling download of [chapterIds].
 */
class CancelChapterDownloadUseCase(private val audioDownloadControlRepository: AudioDownloadControlRepository) {

    /**
     * Calls [AudioDownloadControlRepository.cancelChapterDownload] passing [chapterIds] to it.
     */
    suspend operator fun invoke(vararg chapterIds: Long) {
        // The vararg array is copied into a list; calling with no ids passes an empty list on to
        // the repository.
        audioDownloadControlRepository.cancelChapterDownload(chapterIds.toList())
    }
}
