/*
 * Moves the downloaded audiobook folder between internal storage and the SD card, then records the
 * new location in the shared repository.
 */
package ru.calvovel.android.playerx.sdcard.domain.usecase

import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.sdcard.domain.repository.AudiobookDownloadDirectoryRepository
import kotlin.io.copyRecursively
import kotlin.io.deleteRecursively

class ChangeDirectoryAudiobookUseCase(
    private val audiobookDownloadDirectoryRepository: AudiobookDownloadDirectoryRepository,
    private val logger: Logger,
) {
    // parameter onSdCard - whether downloads should be moved to the sd card or to internal storage
    operator fun invoke(onSdCard: Boolean) {
        // There is nothing to move when the requested location is already active.
        if (audiobookDownloadDirectoryRepository.isDownloadOnSdCard == onSdCard) return

        val dstDir = when (onSdCard) {
            true -> audiobookDownloadDirectoryRepository.sdCardDirectory
            false -> audiobookDownloadDirectoryRepository.internalDirectory
        }
        val srcDir = when (onSdCard) {
            true -> audiobookDownloadDirectoryRepository.internalDirectory
            false -> audiobookDownloadDirectoryRepository.sdCardDirectory
        }
        if (!dstDir.exists()) {
            dstDir.mkdirs()
        }

        // Any copy error is rethrown, so the method stops before deleting the source or changing
        // the flag; when the source is absent, the copy is skipped.
        if (srcDir.exists()) srcDir.copyRecursively(dstDir, overwrite = true) { file, ex ->
            throw ex
        }
        srcDir.deleteRecursively()
        logger.d("Success move from $srcDir to $dstDir")
        // The flag is saved last, so GetAudioBookDirectoryUseCase keeps returning the old
        // directory until the files have moved.
        audiobookDownloadDirectoryRepository.isDownloadOnSdCard = onSdCard
    }
}
