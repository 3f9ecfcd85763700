/*
 * Passes the payload of an LTCatalitClient success callback to the waiting coroutine as
 * Either.Right(data).
 */
package ru.calvovel.android.bookmark.data

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

class PdfBookmarkSyncWorkerRequestLockIdInlinedExecuteCatalitRequestClosure<T : Any>(
    private val continuation: CancellableContinuation<Either<CatalitNetworkFailure, T>>
) : LTCatalitClient.SuccessHandlerData<T> {
    override fun handleSuccess(data: T) {
        // An inactive continuation, cancelled or already resumed, is left untouched, so the first
        // outcome wins.
        if (continuation.isActive) {
            continuation.resume(Either.Right(data))
        }
    }
}
