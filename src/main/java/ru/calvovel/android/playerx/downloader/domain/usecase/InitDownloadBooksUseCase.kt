/*
 * Exposes a single invocable action that forwards to the state repository's initDownloadBooks,
 * adding no arguments, result or checks of its own.
 */
package ru.calvovel.android.playerx.downloader.domain.usecase

import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository

/**
 * Use case for initializing book downloads.
 */
public class InitDownloadBooksUseCase(
    private val audioDownloadStateRepository: AudioDownloadStateRepository
) {
    public operator fun invoke() {
        audioDownloadStateRepository.initDownloadBooks()
    }
}
