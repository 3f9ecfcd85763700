/*
 * Returns an art's local bookmarks through the repository's not-deleted query, unlike
 * GetBookmarkListFromLocalUseCase, which calls the plain local list query.
 */
package ru.calvovel.android.bookmark.domain.text.usecase

import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.core.models.SelectionNote

class GetActualBookmarkListFromLocalUseCase(
    private val bookmarkRepository: BookmarkRepository
) {
    suspend operator fun invoke(artId: Long): List<SelectionNote> {
        return bookmarkRepository.getAllNotDeletedBookmarkListFromLocal(artId)
    }
}
