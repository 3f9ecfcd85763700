/*
 * Bridges the catalit client's success callback to a suspended coroutine by finishing the held
 * continuation with a Right value.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.data

import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

// Resumes a pending catalit request with its successful result.
class PurchaseDataRepositoryImplRequestPaySystemAsyncActionCheckInlinedExecuteCatalitRequestClosure<T>(
    private val continuation: CancellableContinuation<Either<CatalitNetworkFailure, T>>
) : LTCatalitClient.SuccessHandlerData<T> {
    override fun handleSuccess(data: T) {
        // A continuation that has already completed or been cancelled is skipped, because resuming
        // a completed one again throws.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(Either.Right(data)))
        }
    }
}
