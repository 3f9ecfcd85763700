/*
 * Turns a no-data success callback from LTCatalitClient into Either.Right(Unit) for the coroutine
 * suspended on the request.
 */
package ru.calvovel.android.bookmark.data

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

class PdfBookmarkSyncWorkerDeleteBookmarksInlinedExecuteCatalitRequestWithoutDataClosure(
    private val continuation: CancellableContinuation<Either<CatalitNetworkFailure, Unit>>
) : LTCatalitClient.SuccessHandler {
    override fun handleSuccess() {
        // Resumes only an active continuation, dropping a callback that arrives after cancellation
        // or an earlier resume.
        if (continuation.isActive) {
            continuation.resume(Either.Right(Unit))
        }
    }
}
