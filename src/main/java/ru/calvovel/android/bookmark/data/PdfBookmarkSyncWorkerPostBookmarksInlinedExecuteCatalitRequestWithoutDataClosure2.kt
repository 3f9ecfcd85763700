/*
 * Maps an LTCatalitClient error callback to Either.Left(CatalitNetworkFailure) and resumes the
 * waiting coroutine with it, but only while that coroutine is still active.
 */
package ru.calvovel.android.bookmark.data

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

class PdfBookmarkSyncWorkerPostBookmarksInlinedExecuteCatalitRequestWithoutDataClosure2(
    private val continuation: CancellableContinuation<Either<CatalitNetworkFailure, Unit>>
) : LTCatalitClient.ErrorHandler {
    override fun handleError(code: Int, msg: String?) {
        if (continuation.isActive) {
            // The error code is passed through unchanged and a missing message falls back to
            // "None", so (404, null) becomes CatalitNetworkFailure(404, "None").
            continuation.resume(Either.Left(CatalitNetworkFailure(code, msg ?: "None")))
        }
    }
}
