/*
 * Handles a failed bookmark request by logging the error code and message, then completing the
 * worker's continuation with a failure result.
 */
package ru.calvovel.android.player.shared.additional

import androidx.work.ListenableWorker
import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.network.catalit.LTCatalitClient
import kotlin.coroutines.resume

internal class BookmarkSyncWorkerDoWorkClosure2x2(
    private val worker: BookmarkSyncWorker,
    private val continuation: CancellableContinuation<ListenableWorker.Result>,
) : LTCatalitClient.ErrorHandler {
    override fun handleError(errorCode: Int, errorMessage: String) {
        worker.logger.d(
            "SYNC_BOOKMARK_TAG",
            "fail requestAudioBookmarks errorCode: $errorCode, errorMessage: $errorMessage",
        )
        // This guard keeps a late error from resuming a continuation that has already completed or
        // been cancelled.
        if (continuation.isActive) {
            continuation.resume(ListenableWorker.Result.failure())
        }
    }
}
