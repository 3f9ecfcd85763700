/*
 * Forwards error callbacks to a delegate until cancel() is called; after that, errors are dropped,
 * and nothing resets the flag.
 */
package ru.calvovel.android.models.BookLists

import ru.calvovel.android.network.catalit.LTCatalitClient

open class CancelableErrorHandler(private val delegate: LTCatalitClient.ErrorHandler): LTCatalitClient.ErrorHandler {
    private var cancelled = false

    fun cancel() {
        cancelled = true
    }

    override fun handleError(errorCode: Int, errorMessage: String) {
        if (!cancelled) {
            this.delegate.handleError(errorCode, errorMessage)
        }
    }
}
