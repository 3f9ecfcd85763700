/*
 * Generic success callback that resumes the suspended caller with Right(payload) if the
 * continuation is still active. The T : Any bound keeps the payload non-null.
 */
package ru.calvovel.android.auth.data

import kotlinx.coroutines.CancellableContinuation

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

class AuthRepositoryImplRegisterWithSendPasswordToMailInlinedExecuteCatalitRequestClosure<T : Any>(val continuation: CancellableContinuation<Either<CatalitNetworkFailure, T>>) : LTCatalitClient.SuccessHandlerData<T> {

    override fun handleSuccess(it: T) {
        if (continuation.isActive) continuation.resumeWith(Result.success(Either.Right(it)))
    }
}
