/*
 * Fetches one page of popular books or audiobooks by wrapping the client's callback-based download
 * in a Deferred. The aType value picks the cache id and is also sent with the request. startIndex
 * and count set the page, while currency and ISO 639 content language are read from their
 * singletons on each call. A success completes the Deferred with the response, and an error
 * completes it with null.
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
 * Class for loading list of popular books
 *
 * @property aType Book type; -1 selects the book cache id, any other value the audiobook one
 *
 */
class PopularBookLoader(private val aType: Int) : BooksLoader() {

    override val cacheId: String = if (aType == -1) {
        LTCacheIds.idForPopularBookList()
    } else {
        LTCacheIds.idForPopularAudioBookList()
    }

    override fun loadBooks(startIndex: Int, count: Int): Deferred<BooksResponse?> {
        // Returned before the request finishes; awaiting it suspends until one handler completes
        // it, and stays suspended if neither handler is called.
        val deferred = CompletableDeferred<BooksResponse?>()
        LTCatalitClient.getInstance().downloadPopularBooks(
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
                    // The code and message are dropped, so null is the caller's only sign that
                    // loading failed.
                    deferred.complete(null)
                }
            }
        )
        return deferred
    }

}
