/*
 * Resumes a suspended coroutine with the DownloadManager once the manager reports initialization.
 * It removes itself as a listener before resuming, so this one-shot bridge gets no further
 * callbacks.
 */
package ru.calvovel.android.playerx.downloader.data.repository

import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume

class AudioDownloadControlRepositoryImplGetInitializedDownloadManagerDownloadManagerListenerClosure2x1(
    private val continuation: CancellableContinuation<DownloadManager>
) : DownloadManager.Listener {

    override fun onInitialized(downloadManager: DownloadManager) {
        downloadManager.removeListener(this)
        continuation.safeResume(downloadManager)
    }
}
