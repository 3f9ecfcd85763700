/*
 * Reports whether one book counts as downloaded, asking the download state repository directly.
 */
package ru.calvovel.android.playerx.downloader.domain.usecase

import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository

class IsBookDownloadedUseCase(
    private val audioDownloadStateRepository: AudioDownloadStateRepository
) {
    operator fun invoke(bookId: Long): Boolean {
        // The repository's answer is returned unchanged.
        return audioDownloadStateRepository.isBookDownloaded(bookId)
    }
}
