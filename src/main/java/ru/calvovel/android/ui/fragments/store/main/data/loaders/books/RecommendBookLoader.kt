/*
 * Loads one page of recommended books or audiobooks for the main store tab as a Deferred. The
 * callback client finishes the request, and its handlers bridge the result to coroutines. aType
 * chooses the main-tab cache id and is passed to the request, together with the current currency
 * and ISO 639 content language. A failed request completes with null and does not throw.
 */
package ru.calvovel.android.ui.fragments.store.main.data.loaders.books

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import ru.calvovel.android.models.BookLists.LTCacheIds
import ru.calvovel.android.network.response.BooksResponse
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.catalit.LTCurrencyManager
import ru.calvovel.android.network.helper.ContentLanguageHelper

/**
 * Class for loading list of recommend books
 *
 * @property aType Book type; -1 selects the book cache id, any other value the audiobook one
 *
 */
class RecommendBookLoader(private val aType: Int) : BooksLoader() {

    override val cacheId: String = if (aType == -1) {
        LTCacheIds.idForRecommendBookMainTab()
    } else {
        LTCacheIds.idForRecommendAudioBookMainTab()
    }

    override fun loadBooks(startIndex: Int, count: Int): Deferred<BooksResponse?> {
        // Completed exactly once by whichever handler the client invokes, and returned immediately
        // to the caller.
        val deferred = CompletableDeferred<BooksResponse?>()
        LTCatalitClient.getInstance().downloadRecommendBookList(
            startIndex,
            count,
            LTCurrencyManager.getInstance().currency,
            aType,
            ContentLanguageHelper.getISO639ContentLanguage(),
            object : LTCatalitClient.SuccessHandlerData<BooksResponse> {
                override fun handleSuccess(response: BooksResponse) {
                    deferred.complete(response)
                }
            },
            object : LTCatalitClient.ErrorHandler {
                override fun handleError(code: Int, message: String?) {
                    // Discards the code and message; a null result is the only failure signal.
                    deferred.complete(null)
                }
            }
        )
        return deferred
    }
}
