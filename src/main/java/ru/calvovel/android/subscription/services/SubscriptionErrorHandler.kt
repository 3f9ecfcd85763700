/*
 * Error callback that ignores the code and message and resumes with -20003 when flag is true and
 * -20005 when it is false.
 */
package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.network.catalit.LTCatalitClient

class SubscriptionErrorHandler(val flag: Boolean, val continuation: CancellableContinuation<Int>) : LTCatalitClient.ErrorHandler {
    override fun handleError(errorCode: Int, errorMessage: String?) {
        if (flag) {
            continuation.safeResume(-20003)
        } else {
            continuation.safeResume(-20005)
        }
    }
}
