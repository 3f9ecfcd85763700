/*
 * Loads one page of new books or audiobooks for the store and hands the result back as a Deferred.
 * It works like the other list loaders, with one difference in the language it sends. A content
 * language of "rus" is replaced by null, and the language goes first in the client call, not last.
 * Success yields the response and any error yields null.
 */
package ru.calvovel.android.ui.fragments.store.main.data.loaders.books

import android.text.TextUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import ru.calvovel.android.models.BookLists.LTCacheIds
import ru.calvovel.android.network.response.BooksResponse
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.catalit.LTCurrencyManager
import ru.calvovel.android.network.helper.ContentLanguageHelper

class RecentBooksLoader(val aType: Int) : BooksLoader() {

    /**
     * Fixed at construction: aType -1 gives the recent book list id, and any other value, for
     * example 0, gives the recent audiobook id.
     */
    override val cacheId: String = if (aType == -1) {
        LTCacheIds.idForRecentBookList()
    } else {
        LTCacheIds.idForRecentAudioBookList()
    }

    override fun loadBooks(startIndex: Int, count: Int): Deferred<BooksResponse?> {
        val deferred = CompletableDeferred<BooksResponse?>()
        var contentLanguage: String? = ContentLanguageHelper.getISO639ContentLanguage()
        // TextUtils.equals is null-safe, so a null language from the helper passes through
        // unchanged; only the exact string "rus" becomes null.
        if (TextUtils.equals(contentLanguage, "rus")) {
            contentLanguage = null
        }
        // Unlike the popular and recommend calls, this method takes the language as its first
        // argument.
        LTCatalitClient.getInstance().downloadNewBooks(
            contentLanguage,
            startIndex,
            count,
            LTCurrencyManager.getInstance().currency,
            aType,
            object : LTCatalitClient.SuccessHandlerData<BooksResponse> {
                override fun handleSuccess(response: BooksResponse) {
                    deferred.complete(response)
                }
            },
            object : LTCatalitClient.ErrorHandler {
                override fun handleError(code: Int, message: String?) {
                    // Every error maps to null, so callers cannot tell one failure kind from
                    // another.
                    deferred.complete(null)
                }
            }
        )
        return deferred
    }

}
