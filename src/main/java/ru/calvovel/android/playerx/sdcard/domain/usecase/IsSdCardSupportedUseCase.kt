/*
 * Reports whether the SD card can be used for downloads by reading the repository's
 * isSdCardSupported value.
 */
package ru.calvovel.android.playerx.sdcard.domain.usecase

import ru.calvovel.android.playerx.sdcard.domain.repository.AudiobookDownloadDirectoryRepository

class IsSdCardSupportedUseCase(
    private val audiobookDownloadDirectoryRepository: AudiobookDownloadDirectoryRepository
) {

    operator fun invoke(): Boolean = audiobookDownloadDirectoryRepository.isSdCardSupported
}
