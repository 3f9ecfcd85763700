/*
 * Forwards BooksResponse success callbacks to a delegate until cancel() is called; after that,
 * results are discarded, and nothing resets the flag.
 */
package ru.calvovel.android.models.BookLists

import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.response.BooksResponse

open class CancelableSuccessHandler (private val delegate: LTCatalitClient.SuccessHandlerData<BooksResponse>):
    LTCatalitClient.SuccessHandlerData<BooksResponse> {
    private var cancelled = false

    fun cancel() {
        cancelled = true
    }

    override fun handleSuccess(result: BooksResponse) {
        if (!cancelled) {
            delegate.handleSuccess(result)
        }
    }
}
