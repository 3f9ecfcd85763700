/*
 * Success handler that bridges the callback-style client into a coroutine by completing the
 * suspended request with Right(Unit).
 */
package ru.calvovel.android.readreport.datasource

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

internal class ReadReportRemoteDataSourceSendReportInlinedExecuteCatalitRequestWithoutDataClosure(
    private val continuation: CancellableContinuation<Either<CatalitNetworkFailure, Unit>>
) : LTCatalitClient.SuccessHandler {
    override fun handleSuccess() {
        // Prevents a second resume, which would throw, and leaves a cancelled continuation alone.
        if (continuation.isActive) {
            continuation.resume(Either.Right(Unit))
        }
    }
}
