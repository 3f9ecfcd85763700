/*
 * Loads one page of the interesting-books list for the book kind given by aType through the
 * catalog client. The current currency and content language are read on each page request. Unlike
 * the genre loader, it makes no connectivity check and sends the language unchanged, including
 * Russian.
 */
package ru.calvovel.android.store.data.loaders.books

import java.util.Currency

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

import ru.calvovel.android.core.helpers.LTCacheIds
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.network.response.BooksResponse

public class InterestingBooksLoader(
    ioScope: CoroutineScope,
    private val aType: Int,
) : BooksLoader(ioScope) {

    // -1 selects all book types, 2 audio books, anything else e-books
    override val cacheId: String = when (aType) {
        -1 -> LTCacheIds.idForInterestingBookList()
        2 -> LTCacheIds.idForInterestingAudioBookList()
        else -> LTCacheIds.idForInterestingEBookList()
    }

    override fun loadBooks(startIndex: Int, count: Int): Deferred<BooksResponse?> {
        // The currency is read per call, so pages loaded before and after a currency switch can
        // differ. The cache id does not include the currency.
        val currency: Currency = LTCurrencyManager.getInstance().currency
        val contentLanguage = ContentLanguageHelper.getISO639ContentLanguage()
        // Being a child of the inherited job, this deferred is cancelled along with the loader's
        // job.
        val result = CompletableDeferred<BooksResponse?>(job)
        LTCatalitClient.getInstance().downloadInterestingBooks(
            startIndex,
            count,
            currency,
            aType,
            contentLanguage,
            { result.complete(it) },
            { _, _ -> result.complete(null) }
        )
        return result
    }
}
