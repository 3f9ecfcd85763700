/*
 * Delivers the typed payload from an LTCatalitClient success callback to the suspended coroutine
 * as Either.Right(data).
 */
package ru.calvovel.android.bookmark.data

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

/**
 * T is bounded by Any, so the payload type handed to handleSuccess is non-nullable.
 */
class PdfBookmarkSyncWorkerRequestBookmarksInlinedExecuteCatalitRequestClosure<T : Any>(
    private val continuation: CancellableContinuation<Either<CatalitNetworkFailure, T>>
) : LTCatalitClient.SuccessHandlerData<T> {
    override fun handleSuccess(data: T) {
        if (continuation.isActive) {
            continuation.resume(Either.Right(data))
        }
    }
}
