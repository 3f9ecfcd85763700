/*
 * Resumes the coroutine waiting on a typed LTCatalitClient request with
 * Either.Left(CatalitNetworkFailure) when the client reports an error.
 */
package ru.calvovel.android.bookmark.data

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

/**
 * T only types the continuation, so the Left result fits the same Either as the success path.
 */
class PdfBookmarkSyncWorkerRequestBookmarksInlinedExecuteCatalitRequestClosure2<T>(
    private val continuation: CancellableContinuation<Either<CatalitNetworkFailure, T>>
) : LTCatalitClient.ErrorHandler {
    override fun handleError(code: Int, msg: String?) {
        if (continuation.isActive) {
            continuation.resume(Either.Left(CatalitNetworkFailure(code, msg ?: "None")))
        }
    }
}
