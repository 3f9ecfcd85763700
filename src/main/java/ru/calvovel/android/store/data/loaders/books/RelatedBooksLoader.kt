/*
 * Loads books related to one book. The cache key is built from bookId alone, so every
 * RelatedBooksLoader for the same book shares one cache entry.
 */
package ru.calvovel.android.store.data.loaders.books

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.core.helpers.LTCacheIds
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.network.response.BooksResponse

class RelatedBooksLoader(
    ioScope: CoroutineScope,
    private val bookId: Long,
    sortOrder: BooksRequestSortOrder
) : BooksLoader(ioScope) {
    override val cacheId: String = LTCacheIds.idForRelatedBooks(bookId)

    override fun loadBooks(startIndex: Int, count: Int): Deferred<BooksResponse?> {
        // The failure callback completes this deferred with null.
        val deferred = CompletableDeferred<BooksResponse?>(job)
        LTCatalitClient.getInstance().downloadRelatedBooksV2(bookId,
            count,
            ContentLanguageHelper.getISO639ContentLanguage(),
            {
                // The client hands back a bare book list, so it is wrapped in a fresh
                // BooksResponse to match the Deferred type the base class expects.
                val response = BooksResponse()
                response.books = it
                deferred.complete(response)
            }, { _, _ -> deferred.complete(null) })
        return deferred
    }
}
