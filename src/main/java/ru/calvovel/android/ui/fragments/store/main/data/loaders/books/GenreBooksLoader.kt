/*
 * Loads one page of a genre's books from the catalog client for BooksLoader. An aType of -1
 * selects the plain genre cache id, and any other value selects the audiobook one. aType is also
 * sent with the request, so the two variants are cached apart. The callbacks complete the returned
 * Deferred with the response, or with null on error.
 */
package ru.calvovel.android.ui.fragments.store.main.data.loaders.books

import android.text.TextUtils

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

import ru.calvovel.android.models.BaseGenre
import ru.calvovel.android.models.BookLists.LTCacheIds
import ru.calvovel.android.models.BooksRequestSortOrder
import ru.calvovel.android.models.Genre
import ru.calvovel.android.network.response.BooksResponse
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.helper.ContentLanguageHelper

class GenreBooksLoader(
    private val genre: Genre,
    private val aType: Int,
    private val sortOrder: BooksRequestSortOrder
) : BooksLoader() {

    override val cacheId: String = if (aType == -1) {
        LTCacheIds.idForGenreBooksList(genre as BaseGenre, sortOrder)
    } else LTCacheIds.idForGenreAudioBooksList(genre as BaseGenre, sortOrder)

    override fun loadBooks(startIndex: Int, count: Int): Deferred<BooksResponse?> {
        val result = CompletableDeferred<BooksResponse?>()
        val language = ContentLanguageHelper.getISO639ContentLanguage()
        // The content language is sent only when it differs from "rus"; for "rus" the request
        // carries null.
        val contentLanguage = if (TextUtils.equals(language, "rus")) null else language
        LTCatalitClient.getInstance()
                .downloadBooksForGenre(
                    genre,
                    contentLanguage,
                    startIndex,
                    count,
                    sortOrder,
                    aType,
                    LTCatalitClient.SuccessHandler { response -> result.complete(response) },
                    LTCatalitClient.ErrorHandler { _, _ -> result.complete(null) }
                )
        return result
    }
}
