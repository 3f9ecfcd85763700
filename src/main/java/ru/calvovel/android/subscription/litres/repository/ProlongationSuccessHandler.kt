/*
 * Success callback for a prolongation change that resumes the suspended caller with one fixed code
 * for activation and another for deactivation.
 */
package ru.calvovel.android.subscription.litres.repository

import kotlinx.coroutines.CancellableContinuation

import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.network.catalit.LTCatalitClient

class ProlongationSuccessHandler(
    private val activate: Boolean,
    private val continuation: CancellableContinuation<Int>
) : LTCatalitClient.SuccessHandler {
    /**
     * These codes differ from the error handler's, so the Int alone tells the caller both the
     * outcome and the direction.
     */
    override fun handleSuccess() {
        when (activate) {
            true -> {
                continuation.safeResume(-20002)
            }

            false -> {
                continuation.safeResume(-20004)
            }
        }
    }
}
