/*
 * Resumes the coroutine waiting on a typed LTCatalitClient request with a failure when the client
 * reports an error.
 */
package ru.calvovel.android.bookmark.data

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

class PdfBookmarkSyncWorkerRequestLockIdInlinedExecuteCatalitRequestClosure2<T>(
    private val continuation: CancellableContinuation<Either<CatalitNetworkFailure, T>>
) : LTCatalitClient.ErrorHandler {
    override fun handleError(code: Int, msg: String?) {
        if (continuation.isActive) {
            // Left carries CatalitNetworkFailure(code, msg), with "None" standing in for a null
            // msg, so (401, null) gives CatalitNetworkFailure(401, "None").
            continuation.resume(Either.Left(CatalitNetworkFailure(code, msg ?: "None")))
        }
    }
}
