/*
 * Loads one page of a book collection through the catalog client, filtered by the app type
 * currently configured. The cache id is built from the collection id and the sort order only.
 * Network errors are reported as a null result rather than an exception.
 */
package ru.calvovel.android.store.data.loaders.books

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.core.helpers.LTCacheIds
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.response.BooksResponse

public class CollectionLoader(
    ioScope: CoroutineScope,
    private val collectionId: Long,
    private val sortOrder: BooksRequestSortOrder,
) : BooksLoader(ioScope) {

    override val cacheId: String = LTCacheIds.idForBookCollection(collectionId, sortOrder)


    override fun loadBooks(startIndex: Int, count: Int): Deferred<BooksResponse?> {
        // The app type is read again on every page request, so a configuration change applies to
        // the next page. It is not part of the cache id.
        val appType = CoreDependencyStorage.getCoreDependency().appTypeConfig.aCurrentType
        val result = CompletableDeferred<BooksResponse?>(job)
        LTCatalitClient.getInstance().downloadCollectionBooks(
            collectionId,
            startIndex,
            count,
            sortOrder,
            appType,
            { result.complete(it) },
            { _, _ -> result.complete(null) }
        )
        return result
    }

    public companion object {
        /**
         * A fixed collection id that other code can pass as collectionId.
         */
        public const val PREORDER_COLLECTION_ID: Long = 18L
    }
}
