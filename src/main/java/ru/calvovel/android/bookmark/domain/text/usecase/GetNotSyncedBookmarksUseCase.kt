/*
 * Returns the art's bookmarks that the repository reports as not yet synced, already in domain
 * form, without filtering of its own.
 */
package ru.calvovel.android.bookmark.domain.text.usecase

import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.models.BookBookmarkDomain

class GetNotSyncedBookmarksUseCase (
    private val bookmarkRepository: BookmarkRepository
) {
    suspend operator fun invoke(artId: Long): List<BookBookmarkDomain> {
        return bookmarkRepository.getNotSyncedBookmarksForArt(artId)
    }
}
