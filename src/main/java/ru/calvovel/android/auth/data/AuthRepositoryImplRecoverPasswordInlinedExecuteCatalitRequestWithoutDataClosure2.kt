/*
 * Error callback for the same data-less request. It wraps the error code and message in a Left
 * CatalitNetworkFailure and resumes the waiting continuation only if it is still active.
 */
package ru.calvovel.android.auth.data

import kotlinx.coroutines.CancellableContinuation

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

class AuthRepositoryImplRecoverPasswordInlinedExecuteCatalitRequestWithoutDataClosure2(val continuation: CancellableContinuation<Either<CatalitNetworkFailure, Unit>>) : LTCatalitClient.ErrorHandler {

    override fun handleError(
        error: Int,
        message: String?,
    ) {
        if (continuation.isActive) {
            // A null message becomes "None", so the failure always carries some text.
            continuation.resumeWith(Result.success(Either.Left(CatalitNetworkFailure(error, message ?: "None"))))
        }
    }
}
