/*
 * Loads pages of recommended books for the main tab, wrapping the catalog client's callbacks in a
 * Deferred tied to the base class job.
 */
package ru.calvovel.android.store.data.loaders.books

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import ru.calvovel.android.core.helpers.LTCacheIds
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.network.response.BooksResponse

class RecommendBookLoader(ioScope: CoroutineScope, private val aType: Int) : BooksLoader(ioScope){

    /**
     * Follows the same aType rule as the recent list: -1 gives the combined tab, 2 audiobooks,
     * anything else e-books.
     */
    override val cacheId: String = if (aType == -1) LTCacheIds.idForRecommendBookMainTab()
    else if (aType == 2) LTCacheIds.idForRecommendAudioBookMainTab()
    else LTCacheIds.idForRecommendEBookMainTab()

    override fun loadBooks(startIndex: Int, count: Int): Deferred<BooksResponse?> {
        val currency = LTCurrencyManager.getInstance().currency
        val deferred = CompletableDeferred<BooksResponse?>(job)
        // Unlike the recent loader, this one passes the content language unchanged, even when it
        // is rus; errors resolve to null.
        LTCatalitClient.getInstance().downloadRecommendBookList(startIndex, count, currency, aType,
            ContentLanguageHelper.getISO639ContentLanguage(),
            { deferred.complete(it) }, { _, _ -> deferred.complete(null) }
        )
        return deferred
    }
}
