/*
 * Passes a list of bookmark domain models straight to the repository for insertion, with no
 * filtering or mapping of its own.
 */
package ru.calvovel.android.bookmark.domain.text.usecase

import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.models.BookBookmarkDomain

class InsertBookmarksUseCase(private val repository: BookmarkRepository) {
    suspend operator fun invoke(bookmarks: List<BookBookmarkDomain>) {
        repository.insertBookmarks(bookmarks)
    }
}
