package ru.calvovel.android.playerx.downloader.domain.usecase

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Requirements
import ru.calvovel.android.playerx.downloader.service.AudioDownloadService

/**
 * This UseCase is responsible for changing download manager settings, depending on user settings.
 * @property context is used to change download manager settings
 * @property downloadManager is used to get current turned on settings and correctly change it
 */
@OptIn(UnstableApi::class)
class ChangeWifiOnlySettingUseCase(
    private val context: Context,
    private val downloadManager: DownloadManager
) {

    /**
     * @param enable is used to turn on/off wifi only setting in [downloadManager]
     */
    @UnstableApi
    operator fun invoke(enable: Boolean) {
        // Only the unmetered-network bit changes; every other requirement bit the manager already
        // holds is kept.
        val requirements = if (enable) {
            // If unmetered is already required, the current flags are rebuilt unchanged, so
            // enabling twice has no extra effect.
            if (!downloadManager.requirements.isUnmeteredNetworkRequired) {
                Requirements(downloadManager.requirements.requirements or Requirements.NETWORK_UNMETERED)
            } else {
                Requirements(downloadManager.requirements.requirements)
            }
        } else {
            // Masking with the inverted flag clears only NETWORK_UNMETERED and leaves the other
            // bits as they were.
            downloadManager.requirements.filterRequirements(Requirements.NETWORK_UNMETERED.inv())
        }
        // The new requirements are sent to AudioDownloadService rather than set on downloadManager
        // here; false asks not to start the service in the foreground.
        DownloadService.sendSetRequirements(
            context,
            AudioDownloadService::class.java,
            requirements,
            false
        )
    }
}
