/*
 * Resumes downloads only for certain app configurations: each call reads the current configuration
 * and asks the control repository to try resuming downloads when either of two flags is set.
 */
package ru.calvovel.android.playerx.downloader.domain.usecase

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository

/**
 * Use case for resuming all downloads (only in the Listen or Litres app configuration).
 */
public class ResumeAllDownloadsUseCase(
    private val audioDownloadControlRepository: AudioDownloadControlRepository,
    private val appConfigurationProvider: AppConfigurationProvider
) {
    public suspend operator fun invoke() {
        // The configuration is read from the provider on every call rather than stored in a field.
        val isListenOrLitresApp = with(appConfigurationProvider.appConfiguration) { isListen || isLitres }
        // In any other configuration the call returns without touching the repository.
        if (isListenOrLitresApp) {
            audioDownloadControlRepository.tryResumeDownloads()
        }
    }
}
