/*
 * Turns an LTCatalitClient error callback into Either.Left with a CatalitNetworkFailure, resuming
 * the coroutine suspended on the request.
 */
package ru.calvovel.android.bookmark.data

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

class PdfBookmarkSyncWorkerDeleteBookmarksInlinedExecuteCatalitRequestWithoutDataClosure2(
    private val continuation: CancellableContinuation<Either<CatalitNetworkFailure, Unit>>
) : LTCatalitClient.ErrorHandler {
    override fun handleError(code: Int, msg: String?) {
        if (continuation.isActive) {
            // A null message is replaced by "None", so code 500 with msg null yields
            // CatalitNetworkFailure(500, "None").
            continuation.resume(Either.Left(CatalitNetworkFailure(code, msg ?: "None")))
        }
    }
}
