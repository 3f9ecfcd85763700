/*
 * Error-handler counterpart that completes the suspended request with a Left holding the client's
 * error code and message.
 */
package ru.calvovel.android.readreport.datasource

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

internal class ReadReportRemoteDataSourceSendReportInlinedExecuteCatalitRequestWithoutDataClosure2(
    private val continuation: CancellableContinuation<Either<CatalitNetworkFailure, Unit>>
) : LTCatalitClient.ErrorHandler {
    override fun handleError(code: Int, message: String?) {
        if (continuation.isActive) {
            // A null message is replaced by "None", so code 500 with no message yields
            // CatalitNetworkFailure(500, "None").
            continuation.resume(Either.Left(CatalitNetworkFailure(code, message ?: "None")))
        }
    }
}
