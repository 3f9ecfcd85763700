/*
 * Loads one page of an author's books through the catalog client, passing the start index, count
 * and sort order straight through. The cache id combines the author id and the sort order, so each
 * order of the same author is cached separately.
 */
package ru.calvovel.android.store.data.loaders.books

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.core.helpers.LTCacheIds
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.response.BooksResponse

public class AuthorsLoader(
    ioScope: CoroutineScope,
    private val authorId: String,
    private val sortOrder: BooksRequestSortOrder,
) : BooksLoader(ioScope) {

    override val cacheId: String = LTCacheIds.idForAuthorBookList(authorId, sortOrder)


    override fun loadBooks(startIndex: Int, count: Int): Deferred<BooksResponse?> {
        // The deferred is created as a child of the inherited job, so cancelling that job also
        // cancels anyone awaiting this page.
        val result = CompletableDeferred<BooksResponse?>(job)
        LTCatalitClient.getInstance().downloadAuthorBooks(
            authorId,
            startIndex,
            count,
            sortOrder,
            { result.complete(it) },
            { _, _ -> result.complete(null) }
        )
        return result
    }
}
