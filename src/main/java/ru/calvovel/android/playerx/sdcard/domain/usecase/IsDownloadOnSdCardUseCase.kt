/*
 * Reports whether downloads currently go to the SD card by reading the saved flag from the shared
 * repository.
 */
package ru.calvovel.android.playerx.sdcard.domain.usecase

import ru.calvovel.android.playerx.sdcard.domain.repository.AudiobookDownloadDirectoryRepository

class IsDownloadOnSdCardUseCase(
    private val audiobookDownloadDirectoryRepository: AudiobookDownloadDirectoryRepository
) {

    operator fun invoke(): Boolean = audiobookDownloadDirectoryRepository.isDownloadOnSdCard
}
