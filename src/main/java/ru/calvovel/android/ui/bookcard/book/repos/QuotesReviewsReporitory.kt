/*
 * Turns the client's callback-based requests for a book's quotes and reviews into suspend
 * functions that return the response, or null on error. Each request suspends in a cancellable
 * coroutine and hands the client a success handler and an error handler that share that
 * continuation. Whichever handler fires resumes the caller through safeResume. The error code and
 * message are dropped, so a caller only sees null when a request fails.
 */
package ru.calvovel.android.ui.bookcard.book.repos

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import ru.calvovel.android.LitresApp
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.foundation.review.ReviewApi
import ru.calvovel.android.network.request.GetQuotesRequest
import ru.calvovel.android.network.request.GetReviewsRequest

class QuotesReviewsReporitory(val client: LTCatalitClient, val reviewApi: ReviewApi) {

    suspend fun requestQuotes(bookId : Long, offset : Int): GetQuotesRequest.QuotesResponse? {
        // The coroutine stays suspended until one of the handlers resumes it, so if the client
        // never calls either one, the caller waits until it is cancelled. Offset is passed through
        // unchanged, with API_LIMIT as the limit.
        return suspendCancellableCoroutine { continuation ->
            client.requestMoreBookQuotes(LitresApp.getATypeForApp(), bookId, offset, API_LIMIT, QuotesSuccessHandler(continuation), QuotesErrorHandler(continuation))
        }
    }

    suspend fun requestReviews(bookId : Long, offset : Int): GetReviewsRequest.ReviewResponse? {
        return suspendCancellableCoroutine { continuation ->
            client.requestMoreBookReviews(bookId, offset, API_LIMIT, ReviewsSuccessHandler(continuation), ReviewsErrorHandler(continuation))
        }
    }

    companion object {
        private const val API_LIMIT = 20
    }

    private class QuotesSuccessHandler(private val continuation: CancellableContinuation<GetQuotesRequest.QuotesResponse?>) : LTCatalitClient.SuccessHandlerData<Any?> {
        override fun handleSuccess(data: Any?) {
            // The target type is non-null, so this cast throws if the client delivers null or any
            // other type, and the continuation is then never resumed from here.
            val resp = data as GetQuotesRequest.QuotesResponse
            continuation.safeResume(resp)
        }
    }

    private class QuotesErrorHandler(private val continuation: CancellableContinuation<GetQuotesRequest.QuotesResponse?>) : LTCatalitClient.ErrorHandler {
        override fun handleError(code: Int, message: String?) {
            // Every failure, whatever its code, becomes a null result.
            continuation.safeResume(null)
        }
    }

    private class ReviewsSuccessHandler(private val continuation: CancellableContinuation<GetReviewsRequest.ReviewResponse?>) : LTCatalitClient.SuccessHandlerData<Any?> {
        override fun handleSuccess(data: Any?) {
            val resp = data as GetReviewsRequest.ReviewResponse

            continuation.safeResume(resp)
        }
    }

    private class ReviewsErrorHandler(private val continuation: CancellableContinuation<GetReviewsRequest.ReviewResponse?>) : LTCatalitClient.ErrorHandler {
        override fun handleError(code: Int, message: String?) {
            continuation.safeResume(null)
        }
    }
}
