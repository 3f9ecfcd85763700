/*
 * Success callback that bridges a data-less catalit request into a suspended coroutine. It resumes
 * the waiting continuation with Right(Unit), but only while it is still active, so it does nothing
 * after cancellation or an earlier resume.
 */
package ru.calvovel.android.auth.data

import kotlinx.coroutines.CancellableContinuation

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

class AuthRepositoryImplRecoverPasswordInlinedExecuteCatalitRequestWithoutDataClosure(val continuation: CancellableContinuation<Either<CatalitNetworkFailure, Unit>>) : LTCatalitClient.SuccessHandler {

    override fun handleSuccess() {
        if (continuation.isActive) continuation.resumeWith(Result.success(Either.Right(Unit)))
    }
}
