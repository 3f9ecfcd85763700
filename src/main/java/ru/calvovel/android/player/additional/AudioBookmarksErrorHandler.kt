/*
 * Bridges the catalog client's error callback to a suspended worker: a failed bookmark request is
 * logged with its code and message, then ends the waiting coroutine with a failure result.
 */
package ru.calvovel.android.player.additional

import androidx.work.ListenableWorker
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.network.catalit.LTCatalitClient
import timber.log.Timber

class AudioBookmarksErrorHandler(private val continuation: CancellableContinuation<ListenableWorker.Result>) :
    LTCatalitClient.ErrorHandler {

    override fun handleError(errorCode: Int, errorMessage: String?) {
        Timber.d("fail requestAudioBookmarks errorCode: %s, errorMessage: %s", errorCode, errorMessage)
        if (continuation.isActive) {
            continuation.resume(ListenableWorker.Result.failure())
        }
    }
}
