/*
 * Wraps another downloader so that pending book downloads can be silenced. Each downloadBooks call
 * wraps the caller's handlers in cancelable ones, records the pair and then delegates. cancel()
 * marks every recorded pair, and a pair leaves the list once either of its callbacks fires.
 */
package ru.calvovel.android.models.BookLists

import androidx.core.util.Pair
import java.util.concurrent.CopyOnWriteArrayList
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.response.BooksResponse

// Делегирует загрузку и не передаёт события обработчикам, если загрузка была отменена.
class CancelableBooksDownloader(
    private val delegate: LTBooksDownloader
) : LTBooksDownloader {

    /**
     * Pairs for downloads whose callbacks have not fired yet; copy-on-write lets callbacks remove
     * entries while cancel() iterates.
     */
    private val handlers = CopyOnWriteArrayList<Pair<CancelableSuccessHandler, CancelableErrorHandler>>()

    /**
     * Affects only downloads already started; later downloadBooks calls register fresh,
     * uncancelled handlers.
     */
    fun cancel() {
        handlers.forEach {
            it.first?.cancel()
            it.second?.cancel()
        }
    }

    override fun downloadBooks(
        startIndex: Int,
        count: Int,
        successHandler: LTCatalitClient.SuccessHandlerData<BooksResponse>,
        errorHandler: LTCatalitClient.ErrorHandler
    ) {
        val delegateSuccess = object : CancelableSuccessHandler(successHandler) {
            override fun handleSuccess(result: BooksResponse) {
                super.handleSuccess(result)
                // Runs even after cancellation, so the whole pair is dropped after the first
                // callback.
                handlers.removeAll { it.first == this }
            }
        }
        val delegateFailure = object : CancelableErrorHandler(errorHandler) {
            override fun handleError(errorCode: Int, errorMessage: String) {
                super.handleError(errorCode, errorMessage)
                handlers.removeAll { it.second == this }
            }
        }
        handlers.add(Pair(delegateSuccess, delegateFailure))
        delegate.downloadBooks(startIndex, count, delegateSuccess, delegateFailure)
    }
}
