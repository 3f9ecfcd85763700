/*
 * Fetches one page of the catalog's interesting-books list for BooksLoader. The cache id is chosen
 * by aType: -1 for the plain list, any other value for the audiobook list. Each request carries
 * the current currency and the content language as is. loadBooks completes its Deferred with the
 * response on success, or with null on error.
 */
package ru.calvovel.android.ui.fragments.store.main.data.loaders.books

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

import ru.calvovel.android.models.BookLists.LTCacheIds
import ru.calvovel.android.network.response.BooksResponse
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.catalit.LTCurrencyManager
import ru.calvovel.android.network.helper.ContentLanguageHelper

class InterestingBooksLoader(private val aType: Int) : BooksLoader() {

    override val cacheId: String = if (aType == -1) {
        LTCacheIds.idForInterestingBookList()
    } else LTCacheIds.idForInterestingAudioBookList()

    override fun loadBooks(startIndex: Int, count: Int): Deferred<BooksResponse?> {
        val result = CompletableDeferred<BooksResponse?>()
        LTCatalitClient
                .getInstance()
                .downloadInterestingBooks(
                        startIndex,
                        count,
                        LTCurrencyManager.getInstance().currency,
                        aType,
                        ContentLanguageHelper.getISO639ContentLanguage(),
                        LTCatalitClient.SuccessHandler { response -> result.complete(response) },
                        LTCatalitClient.ErrorHandler { _, _ -> result.complete(null) }
                )
        return result
    }
}
