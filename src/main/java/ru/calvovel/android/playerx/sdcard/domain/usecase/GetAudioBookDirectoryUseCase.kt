/*
 * Returns the directory downloads should use now, choosing the SD card or internal directory from
 * the repository's saved flag.
 */
package ru.calvovel.android.playerx.sdcard.domain.usecase

import ru.calvovel.android.playerx.sdcard.domain.repository.AudiobookDownloadDirectoryRepository
import java.io.File

class GetAudioBookDirectoryUseCase(
    private val audiobookDownloadDirectoryRepository: AudiobookDownloadDirectoryRepository
) {

    operator fun invoke(): File {
        // A change made by ChangeDirectoryAudiobookUseCase shows up on the next call.
        return when (audiobookDownloadDirectoryRepository.isDownloadOnSdCard) {
            true -> audiobookDownloadDirectoryRepository.sdCardDirectory
            false -> audiobookDownloadDirectoryRepository.internalDirectory
        }
    }
}
