/*
 * Error callback that ignores the code and message and resumes the waiting coroutine with the
 * Error case of BelverexResponseWrapper, so the caller gets a wrapper value on failure too.
 */
package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.network.catalit.LTCatalitClient

class BelverexErrorHandler(val continuation: CancellableContinuation<LitresSubscriptionServiceImpl.BelverexResponseWrapper>) : LTCatalitClient.ErrorHandler {
    override fun handleError(errorCode: Int, errorMessage: String?) {
        continuation.safeResume(LitresSubscriptionServiceImpl.BelverexResponseWrapper.Error)
    }
}
