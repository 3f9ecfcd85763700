/*
 * Loads one page of a genre's books, where aType selects the book kind both for the cache id and
 * for the request. Before any request it checks connectivity and finishes at once with null when
 * offline. The content language is sent as a filter except when it is Russian, and a failed
 * request also ends in null.
 */
package ru.calvovel.android.store.data.loaders.books

import android.text.TextUtils

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.core.helpers.LTCacheIds
import ru.calvovel.android.core.models.BaseGenre
import ru.calvovel.android.core.utils.isNetworkAvailable
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.network.response.BooksResponse

public class GenreBooksLoader(
    ioScope: CoroutineScope,
    private val genre: BaseGenre,
    private val aType: Int,
    private val sortOrder: BooksRequestSortOrder,
) : BooksLoader(ioScope) {

    /**
     * This value is assigned once in init, so it is fixed for the loader's lifetime. Changing the
     * genre or sort order requires a new loader.
     */
    override val cacheId: String

    init {
        // -1 selects all book types, 2 audio books, anything else e-books
        cacheId = when (aType) {
            -1 -> LTCacheIds.idForGenreBooksList(genre, sortOrder)
            2 -> LTCacheIds.idForGenreAudioBooksList(genre, sortOrder)
            else -> LTCacheIds.idForGenreEBooksList(genre, sortOrder)
        }
    }

    override fun loadBooks(startIndex: Int, count: Int): Deferred<BooksResponse?> {
        val result = CompletableDeferred<BooksResponse?>(job)
        val context = CoreDependencyStorage.getCoreDependency().context
        // When offline, the deferred is completed right away and no request is made. Awaiting
        // callers resume without waiting on the network.
        if (!isNetworkAvailable(context)) {
            result.complete(null)
        } else {
            val iso639 = ContentLanguageHelper.getISO639ContentLanguage()
            // For the ISO 639 code "rus", null is sent so that no language filter applies. For
            // example, "eng" is passed through as "eng". TextUtils.equals also treats a null code
            // as not equal to "rus".
            val contentLanguage = if (TextUtils.equals(iso639, "rus")) null else iso639
            // aType is sent along with the request, so the server filters by the same kind that
            // picked the cache id.
            LTCatalitClient.getInstance().downloadBooksForGenre(
                genre,
                contentLanguage,
                startIndex,
                count,
                sortOrder,
                aType,
                { result.complete(it) },
                { _, _ -> result.complete(null) }
            )
        }
        return result
    }
}
