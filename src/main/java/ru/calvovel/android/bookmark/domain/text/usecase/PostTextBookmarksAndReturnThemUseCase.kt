/*
 * Posts each given bookmark to the server for one art id, one request at a time in list order. It
 * returns only the bookmarks that succeeded, as copies flagged syncedWithServer.
 */
package ru.calvovel.android.bookmark.domain.text.usecase

import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.models.BookBookmarkDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.getErrorMessage

class PostTextBookmarksAndReturnThemUseCase(
    private val repository: BookmarkRepository,
    private val logger: Logger
) {
    suspend operator fun invoke(artId: Long, bookmarkToAdd: List<BookBookmarkDomain>): List<BookBookmarkDomain> {
        val bookBookmarks = mutableListOf<BookBookmarkDomain>()
        bookmarkToAdd.forEach { bookBookmark ->
            when (val result = repository.createTextBookmarkForArt(artId, bookBookmark)) {
                is Either.Left -> {
                    logger.d("SYNC_BOOKMARK_WORKER_TAG", "Post bookmark: ${bookBookmark.id} on server ended with error: ${getErrorMessage(result.value)}")
                }
                is Either.Right -> {
                    logger.d("SYNC_BOOKMARK_WORKER_TAG", "Post bookmark: ${bookBookmark.id} on server success")
                    bookBookmarks.add(bookBookmark.copy(syncedWithServer = true))
                }
            }
        }
        // Empty input or all failures give an empty list, never null.
        return bookBookmarks
    }
}
