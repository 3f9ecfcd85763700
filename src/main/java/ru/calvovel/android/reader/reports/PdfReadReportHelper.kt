/*
 * Wraps the callback-based upload of PDF reading events in a suspending call that returns an
 * integer status code. sendEvents suspends until the client calls either the success handler or
 * the error handler, and each resumes the same continuation with CODE_SUCCESS or CODE_ERROR.
 */
package ru.calvovel.android.reader.reports

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.models.reader.ReaderReadReportData
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.catalit.LTCatalitClient

class PdfReadReportHelper(
    private val catalitClient: LTCatalitClient,
    private val logger: Logger,
) {
    suspend fun sendEvents(
        events: List<ReaderReadReportData>
    ): Int {
        return suspendCancellableCoroutine { continuation ->
            catalitClient.postReaderPdfEvents(
                events,
                SuccessResumer(continuation),
                object : LTCatalitClient.ErrorHandler {
                    override fun handleError(code: Int, message: String?) {
                        logger.e("Error with code: $code. Message: $message")
                        // Failures are not thrown. The code and message are only logged, and the
                        // caller sees CODE_ERROR.
                        continuation.safeResume(CODE_ERROR)
                    }
                }
            )
        }
    }

    private class SuccessResumer(
        private val continuation: CancellableContinuation<Int>
    ) : LTCatalitClient.SuccessHandler {
        override fun handleSuccess() {
            continuation.safeResume(CODE_SUCCESS)
        }
    }

    companion object {
        /**
         * The sync worker only checks for CODE_ERROR, so any other returned value is treated as
         * success.
         */
        const val CODE_SUCCESS = 0
        const val CODE_ERROR = 1
    }
}
