/*
 * Loads one page of a book collection from the catalog client for BooksLoader, and caches each
 * collection and sort order under its own cache id. loadBooks turns the callback API into a
 * Deferred: success completes it with the response, and an error completes it with null, which
 * getBooks turns into an empty list.
 */
package ru.calvovel.android.ui.fragments.store.main.data.loaders.books

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

import ru.calvovel.android.LitresApp
import ru.calvovel.android.models.BookLists.LTCacheIds
import ru.calvovel.android.models.BooksRequestSortOrder
import ru.calvovel.android.network.response.BooksResponse
import ru.calvovel.android.network.catalit.LTCatalitClient

class CollectionLoader(
    private val collectionId: Long,
    private val sortOrder: BooksRequestSortOrder
) : BooksLoader() {

    override val cacheId: String = LTCacheIds.idForBookCollection(collectionId, sortOrder)

    override fun loadBooks(startIndex: Int, count: Int): Deferred<BooksResponse?> {
        val result = CompletableDeferred<BooksResponse?>()
        LTCatalitClient
                .getInstance()
                .downloadCollectionBooks(
                        collectionId,
                        startIndex,
                        count,
                        sortOrder,
                        LitresApp.getATypeForApp(),
                        LTCatalitClient.SuccessHandler { response -> result.complete(response) },
                        LTCatalitClient.ErrorHandler { _, _ -> result.complete(null) }
                )
        return result
    }
}
