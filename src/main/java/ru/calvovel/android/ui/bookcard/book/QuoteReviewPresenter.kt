/*
 * Loads a book's quotes and reviews through the repository in pages and keeps one growing response
 * of each kind that is shared by all callers. A totalCount of -1 marks a response as not loaded
 * yet. onBookLoaded must run before any request goes out, because every fetch is skipped while
 * bookInfo is null. The first successful fetch sets the total and notifies every registered
 * listener; later pages notify only the listener that asked. Listeners added after that are sent
 * the cached data at once. All work runs in coroutines on the main scope, so the in-progress flags
 * and caches are only touched from one thread.
 */
package ru.calvovel.android.ui.bookcard.book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.network.request.GetQuotesRequest.QuotesResponse
import ru.calvovel.android.network.request.GetReviewsRequest.ReviewResponse
import ru.calvovel.android.ui.bookcard.book.listeners.BookLoadingListener
import ru.calvovel.android.ui.bookcard.book.listeners.QuotesTotalCountListener
import ru.calvovel.android.ui.bookcard.book.listeners.QuotesUpdatesListener
import ru.calvovel.android.ui.bookcard.book.listeners.ReviewsQuotesUpdater
import ru.calvovel.android.ui.bookcard.book.listeners.ReviewsTotalCountListener
import ru.calvovel.android.ui.bookcard.book.listeners.ReviewsUpdatesListener
import ru.calvovel.android.ui.bookcard.book.repos.QuotesReviewsReporitory

class QuoteReviewPresenter(private val repository: QuotesReviewsReporitory) : CoroutineScope, BookLoadingListener,
    ReviewsQuotesUpdater {

    private val scope = MainScope()
    var bookId: Long = 0
    private var ebookId: Long = -1
    /**
     * A totalCount of -1 means nothing has been loaded yet, and the add, request and setEbookId
     * methods all check for it.
     */
    private var quotesResponse = QuotesResponse(ArrayList(), -1)
    private var reviewsResponse = ReviewResponse(ArrayList(), -1)
    private var bookInfo: BookMainInfo? = null
    /**
     * While a fetch of the same kind is running, a new request is dropped without any callback
     * rather than queued.
     */
    private var quotesRequestInProgress = false
    private var reviewsRequestInProgress = false
    val quotesUpdatesListeners = mutableSetOf<QuotesUpdatesListener>()
    val reviewsUpdatesListeners = mutableSetOf<ReviewsUpdatesListener>()
    val quotesTotalCountListeners = mutableSetOf<QuotesTotalCountListener>()
    val reviewsTotalCountListeners = mutableSetOf<ReviewsTotalCountListener>()


    /**
     * A late subscriber is sent the cached total and the loaded size at once, provided the first
     * load has finished.
     */
    fun addQuotesTotalCountListener(listener: QuotesTotalCountListener) {
        quotesTotalCountListeners.add(listener)
        if (quotesResponse.totalCount != -1) {
            listener.onQuotesLoaded(
                quotesResponse.totalCount,
                quotesResponse.quotes.size
            )
        }
    }

    fun removeQuotesTotalCountListener(listener: QuotesTotalCountListener) {
        quotesTotalCountListeners.remove(listener)
    }

    fun addQuotesUpdatesListener(listener: QuotesUpdatesListener) {
        quotesUpdatesListeners.add(listener)
        if (quotesResponse.totalCount != -1) {
            listener.onQuotesUpdated(quotesResponse)
        }
    }

    fun removeQuotesUpdatesListener(listener: QuotesUpdatesListener) {
        quotesUpdatesListeners.remove(listener)
    }

    fun addReviewsTotalCountListener(listener: ReviewsTotalCountListener) {
        reviewsTotalCountListeners.add(listener)
        if (reviewsResponse.totalCount != -1) {
            listener.onReviewsLoaded(
                reviewsResponse.totalCount,
                reviewsResponse.reviews.size
            )
        }
    }

    fun removeReviewsTotalCountListener(listener: ReviewsTotalCountListener) {
        reviewsTotalCountListeners.remove(listener)
    }

    fun addReviewsUpdatesListener(listener: ReviewsUpdatesListener) {
        reviewsUpdatesListeners.add(listener)
        if (reviewsResponse.totalCount != -1) {
            listener.onReviewsUpdated(reviewsResponse)
        }
    }

    fun removeReviewsUpdatesListener(listener: ReviewsUpdatesListener) {
        reviewsUpdatesListeners.remove(listener)
    }

    fun requestMoreQuotes(listener: QuotesUpdatesListener, requestedCount: Int) {
        launch {
            // A positive ebookId means quotes are fetched for the linked ebook instead of the book
            // itself, and this is allowed even when the book is audio.
            val isBelverexRequest = ebookId > 0
            if (bookInfo != null && (bookInfo?.isAudio == false || isBelverexRequest) && !quotesRequestInProgress) {
                quotesRequestInProgress = true

                val id = if (isBelverexRequest) ebookId else bookId
                val newResponse = repository.requestQuotes(id, requestedCount)

                if (newResponse != null) {
                    // On the first load of an audio book with no linked ebook, an empty result is
                    // not stored, so totalCount stays -1.
                    if (bookInfo != null && bookInfo!!.isAudio
                        && quotesResponse.totalCount == -1 && newResponse.quotes.isEmpty() && !isBelverexRequest
                    ) {
                        return@launch
                    }

                    quotesResponse.quotes.addAll(newResponse.quotes)
                    // The first successful page sets the total and is broadcast to all listeners.
                    // The caller is not notified separately, so on the first load it is reached
                    // only if it is registered.
                    if (quotesResponse.totalCount == -1) {
                        quotesResponse.totalCount = newResponse.totalCount

                        for (l in quotesTotalCountListeners) {
                            l.onQuotesLoaded(quotesResponse.totalCount, quotesResponse.quotes.size)
                        }

                        for (l in quotesUpdatesListeners) {
                            l.onQuotesUpdated(quotesResponse)
                        }
                    } else {
                        // On later pages only the requesting listener is told, and it receives the
                        // whole accumulated list, not just the new page.
                        listener.onQuotesUpdated(quotesResponse)
                    }
                } else {
                    listener.onQuotesUpdateFailed()
                }

                quotesRequestInProgress = false
            }
        }
    }

    fun requestMoreReviews(listener: ReviewsUpdatesListener, requestedCount: Int) {
        launch {
            if (bookInfo != null && !reviewsRequestInProgress) {
                reviewsRequestInProgress = true

                val newResponse = repository.requestReviews(bookId, requestedCount)

                if (newResponse != null) {
                    reviewsResponse.reviews.addAll(newResponse.reviews)
                    // Unlike quotes, the requesting listener is also notified on the first load,
                    // right after the total-count listeners.
                    if (reviewsResponse.totalCount == -1) {
                        reviewsResponse.totalCount = newResponse.totalCount

                        for (l in reviewsTotalCountListeners) {
                            l.onReviewsLoaded(
                                reviewsResponse.totalCount,
                                reviewsResponse.reviews.size
                            )
                        }
                    }
                    listener.onReviewsUpdated(reviewsResponse)
                } else {
                    listener.onReviewUpdateFailed()
                }

                reviewsRequestInProgress = false
            }
        }
    }

    /**
     * Both initial fetches ask for 0 items and pass fan-out listeners, so every registered updates
     * listener sees the first result or the failure.
     */
    override fun onBookLoaded(bookInfo: BookMainInfo) {
        this.bookInfo = bookInfo

        launch {
            if (quotesResponse.totalCount == -1) {
                val listener = object : QuotesUpdatesListener {
                    override fun onQuotesUpdated(response: QuotesResponse?) {
                        for (l in quotesUpdatesListeners) {
                            l.onQuotesUpdated(response)
                        }
                    }

                    override fun onQuotesUpdateFailed() {
                        for (l in quotesUpdatesListeners) {
                            l.onQuotesUpdateFailed()
                        }
                    }
                }

                // requestMoreQuotes launches its own coroutine, so this outer launch only defers
                // the check until the main dispatcher runs it.
                requestMoreQuotes(listener, 0)
            }
        }

        launch {
            if (reviewsResponse.totalCount == -1) {
                val reviewsUpdatesListener = object : ReviewsUpdatesListener {
                    override fun onReviewsUpdated(response: ReviewResponse) {
                        for (l in reviewsUpdatesListeners) {
                            l.onReviewsUpdated(response)
                        }
                    }

                    override fun onReviewUpdateFailed() {
                        for (l in reviewsUpdatesListeners) {
                            l.onReviewUpdateFailed()
                        }
                    }
                }

                requestMoreReviews(reviewsUpdatesListener, 0)
            }
        }
    }

    override fun requestQuotes(listener: QuotesUpdatesListener, requestedCount: Int) {
        // Quotes are served from the cache only if it holds more items than asked for. For
        // example, with 10 cached a request for 5 is answered at once, while a request for 10
        // fetches more.
        if (bookInfo?.isAudio == false || ebookId != -1L) {
            if (quotesResponse.totalCount > 0) {
                if (quotesResponse.quotes.size > requestedCount) {
                    listener.onQuotesUpdated(quotesResponse)
                } else {
                    requestMoreQuotes(listener, requestedCount)
                }
            } else if (ebookId != -1L) {
                quotesResponse = QuotesResponse(ArrayList(), -1)
                requestMoreQuotes(listener, requestedCount)
            }
        }
    }

    override fun requestReviews(listener: ReviewsUpdatesListener, requestedCount: Int) {
        // Both branches end in requestMoreReviews unless the cache already has more reviews than
        // requested.
        if (reviewsResponse.totalCount != -1) {
            if (reviewsResponse.reviews.size > requestedCount) {
                listener.onReviewsUpdated(reviewsResponse)
            } else {
                requestMoreReviews(listener, requestedCount)
            }
        } else {
            requestMoreReviews(listener, requestedCount)
        }
    }

    /**
     * A non-null id resets the quote cache so the next request loads under that id. toLong throws
     * NumberFormatException if the id is not numeric.
     */
    override fun setEbookId(ebookId: String?) {
        if (ebookId != null) {
            quotesResponse = QuotesResponse(ArrayList(), -1)
            this.ebookId = ebookId.toLong()
        } else {
            // A null id marks quotes as loaded with a total of 0 and tells every update listener,
            // so the UI can show that there are no quotes.
            this.quotesResponse = QuotesResponse(ArrayList(), 0)
            for (l in quotesUpdatesListeners) {
                l.onQuotesUpdated(quotesResponse)
            }
        }
    }

    fun onDestroy() {
        // Only child jobs are cancelled; the scope's own job stays active, so the presenter can
        // still launch work afterwards.
        coroutineContext.cancelChildren()
    }

    /**
     * Using MainScope's context makes every launch here run on the main dispatcher, which is why
     * the unsynchronized flags and lists are enough.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
