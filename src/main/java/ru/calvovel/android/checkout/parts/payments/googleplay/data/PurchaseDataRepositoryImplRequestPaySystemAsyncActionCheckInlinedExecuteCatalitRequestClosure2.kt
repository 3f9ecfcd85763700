/*
 * Bridges the catalit client's error callback to a suspended coroutine by completing the held
 * continuation with a Left failure built from the reported code and message.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.data

import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

// Resumes a pending catalit request with the reported failure.
class PurchaseDataRepositoryImplRequestPaySystemAsyncActionCheckInlinedExecuteCatalitRequestClosure2(
    private val continuation: CancellableContinuation<Either<CatalitNetworkFailure, Any>>
) : LTCatalitClient.ErrorHandler {
    override fun handleError(errorCode: Int, errorMessage: String?) {
        // Skips continuations that have already completed or been cancelled, so a late error
        // callback is dropped.
        if (continuation.isActive) {
            // The failure is sent as a successful Result holding Either.Left, so the waiting code
            // gets a value to branch on instead of an exception; a null message becomes "None".
            continuation.resumeWith(
                Result.success(
                    Either.Left(
                        CatalitNetworkFailure(
                            errorCode,
                            errorMessage ?: "None"
                        )
                    )
                )
            )
        }
    }
}
