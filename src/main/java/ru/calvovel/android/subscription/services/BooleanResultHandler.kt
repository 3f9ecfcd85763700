/*
 * Success callback that casts the payload to Boolean and maps it to one of two fixed codes for the
 * coroutine awaiting an Int: -20000 for true and -20001 for false.
 */
package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.network.catalit.LTCatalitClient

class BooleanResultHandler<T>(val continuation: CancellableContinuation<Int>) : LTCatalitClient.SuccessHandlerData<T> {
    override fun handleSuccess(data: T?) {
        if (data as Boolean) {
            continuation.safeResume(-20000)
        } else {
            continuation.safeResume(-20001)
        }
    }
}
