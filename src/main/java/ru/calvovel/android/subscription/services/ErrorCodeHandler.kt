/*
 * Error callback that resumes the waiting coroutine with the client's raw error code and ignores
 * the message.
 */
package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.network.catalit.LTCatalitClient

class ErrorCodeHandler(val continuation: CancellableContinuation<Int>) : LTCatalitClient.ErrorHandler {
    override fun handleError(errorCode: Int, errorMessage: String?) {
        continuation.safeResume(errorCode)
    }
}
