/*
 * Asks the download service to pause all downloads using a background start first. If that throws
 * IllegalStateException, it logs the error and retries as a foreground start, and any failure of
 * the retry is swallowed. Any other throwable is only logged.
 */
package ru.calvovel.android.playerx.downloader.data.repository

import androidx.media3.exoplayer.offline.DownloadService
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.playerx.downloader.service.AudioDownloadService

internal class AudioDownloadControlRepositoryImplCancelActiveDownloadsClosure2x1(
    private val repository: AudioDownloadControlRepositoryImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The final false requests a non-foreground service start.
            DownloadService.sendPauseDownloads(repository.context, AudioDownloadService::class.java, false)
        } catch (ex: IllegalStateException) {
            repository.logger.e(ex, "player_x", "tryBackgroundFirst")
            // Retry the pause request as a foreground service start
            runCatching {
                DownloadService.sendPauseDownloads(repository.context, AudioDownloadService::class.java, true)
            }
        } catch (t: Throwable) {
            repository.logger.e(t, "player_x", "tryBackgroundFirst")
        }
    }
}
