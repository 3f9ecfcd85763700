/*
 * Fetches all draft chapters of a book from the book card API and returns the DTO list or a
 * NetworkFailure as an Either, with no mapping or caching.
 */
package ru.calvovel.android.bookinfo.data.draftchapters

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.BookCardApi
import ru.calvovel.android.network.foundation.api.getAllDraftChapters
import ru.calvovel.android.network.foundation.models.books.card.ArtChapterDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class DraftChaptersRemoteDataSource(
    private val bookCardApi: BookCardApi
) {
    suspend fun getDraftChapters(bookId: Long): Either<NetworkFailure, List<ArtChapterDto>> {
        val result = bookCardApi.getAllDraftChapters(bookId)
        return result
    }
}
