/*
 * Error callback for a prolongation change that resumes the suspended caller with one fixed code
 * for activation and another for deactivation.
 */
package ru.calvovel.android.subscription.litres.repository

import kotlinx.coroutines.CancellableContinuation

import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.network.catalit.LTCatalitClient

class ProlongationErrorHandler(
    private val activate: Boolean,
    private val continuation: CancellableContinuation<Int>
) : LTCatalitClient.ErrorHandler {
    /**
     * The server's error and message are not passed on; only activate decides the code.
     */
    override fun handleError(error: Int, message: String?) {
        when (activate) {
            true -> {
                continuation.safeResume(-20003)
            }

            false -> {
                continuation.safeResume(-20005)
            }
        }
    }
}
