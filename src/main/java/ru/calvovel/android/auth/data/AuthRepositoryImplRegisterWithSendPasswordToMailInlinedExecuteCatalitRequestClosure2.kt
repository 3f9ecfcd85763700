/*
 * Error counterpart to the generic success callback. It turns the code and message into a Left
 * CatalitNetworkFailure and resumes only an active continuation. Unlike the success handler, T has
 * no non-null bound here.
 */
package ru.calvovel.android.auth.data

import kotlinx.coroutines.CancellableContinuation

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

class AuthRepositoryImplRegisterWithSendPasswordToMailInlinedExecuteCatalitRequestClosure2<T>(val continuation: CancellableContinuation<Either<CatalitNetworkFailure, T>>) : LTCatalitClient.ErrorHandler {

    override fun handleError(
        error: Int,
        message: String?,
    ) {
        if (continuation.isActive) {
            // A null message is replaced with "None" before building the failure.
            continuation.resumeWith(Result.success(Either.Left(CatalitNetworkFailure(error, message ?: "None"))))
        }
    }
}
