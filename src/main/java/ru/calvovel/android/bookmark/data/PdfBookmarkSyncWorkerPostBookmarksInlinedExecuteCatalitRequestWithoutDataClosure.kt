/*
 * Completes the suspended coroutine with Either.Right(Unit) when LTCatalitClient signals success
 * without a payload.
 */
package ru.calvovel.android.bookmark.data

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

class PdfBookmarkSyncWorkerPostBookmarksInlinedExecuteCatalitRequestWithoutDataClosure(
    private val continuation: CancellableContinuation<Either<CatalitNetworkFailure, Unit>>
) : LTCatalitClient.SuccessHandler {
    override fun handleSuccess() {
        // Once the continuation has been cancelled or resumed, isActive is false and the callback
        // does nothing.
        if (continuation.isActive) {
            continuation.resume(Either.Right(Unit))
        }
    }
}
