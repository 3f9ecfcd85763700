/*
 * Loads pages of books under a tag in a given sort order, optionally narrowed by aType, and
 * exposes each request as a Deferred completed by the catalog client callbacks.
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

/**
 * With the default aType of -1 the plain tag cache id is used; aType 2 gives that same id with _2
 * appended.
 */
class TagBooksLoader(
    ioScope: CoroutineScope,
    private val tagId: Long,
    private val sortOrder: BooksRequestSortOrder,
    private val aType: Int = -1
) : BooksLoader(ioScope) {
    /**
     * The cache id uses tagId and sortOrder, plus aType when one is given, so loaders differing
     * only in aType keep separate cache entries.
     */
    override val cacheId: String = LTCacheIds.idForTagBooksList(tagId, sortOrder)
        .let { if (aType == -1) it else "${it}_$aType" }

    override fun loadBooks(startIndex: Int, count: Int): Deferred<BooksResponse?> {
        val deferred = CompletableDeferred<BooksResponse?>(job)
        // aType is sent even when it is -1; a failed request completes with null.
        LTCatalitClient.getInstance().downloadBooksForTag(tagId,
            ContentLanguageHelper.getISO639ContentLanguage(),
            startIndex, count, sortOrder, aType,
            { deferred.complete(it) }, { _, _ -> deferred.complete(null) })
        return deferred
    }

}
