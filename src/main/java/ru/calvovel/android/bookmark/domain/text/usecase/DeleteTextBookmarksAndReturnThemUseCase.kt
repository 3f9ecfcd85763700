/*
 * Sends a server delete for each given bookmark of an art, one after another, and returns only
 * those the server accepted. Failures are logged and left out of the result, so an empty list
 * means none succeeded or none were given.
 */
package ru.calvovel.android.bookmark.domain.text.usecase

import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.models.BookBookmarkDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.getErrorMessage

class DeleteTextBookmarksAndReturnThemUseCase(
    private val bookmarkRepository: BookmarkRepository,
    private val logger: Logger
) {
    suspend operator fun invoke(
        artId: Long,
        bookmarksToDelete: List<BookBookmarkDomain>,
    ): List<BookBookmarkDomain> {
        val syncedBookmarks = mutableListOf<BookBookmarkDomain>()
        bookmarksToDelete.forEach { bookmark ->
            when (val deleteBookmarkResult = bookmarkRepository.deleteBookmarkForArt(artId, bookmark.id)) {
                is Either.Left -> logger.d(
                    "SYNC_BOOKMARK_WORKER_TAG",
                   "Delete bookmark: ${bookmark.id} on server ended with error: ${getErrorMessage(deleteBookmarkResult.value)}"
                )
                is Either.Right -> {
                    logger.d("SYNC_BOOKMARK_WORKER_TAG", "Delete bookmark: ${bookmark.id} on server success")
                    // Each success is returned as a copy flagged both synced and marked for
                    // deletion; three inputs with one failure give two copies, and the inputs
                    // themselves are left unchanged.
                    syncedBookmarks.add(bookmark.copy(syncedWithServer = true, isMarkedAsNeedToDelete = true))
                }
            }
        }
        return syncedBookmarks
    }
}
