/*
 * Success callback with no payload that resumes with -20002 when flag is true and -20004 when it
 * is false; SubscriptionErrorHandler covers the failure side.
 */
package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.network.catalit.LTCatalitClient

class SubscriptionSuccessHandler(val flag: Boolean, val continuation: CancellableContinuation<Int>) : LTCatalitClient.SuccessHandler {
    override fun handleSuccess() {
        if (flag) {
            continuation.safeResume(-20002)
        } else {
            continuation.safeResume(-20004)
        }
    }
}
