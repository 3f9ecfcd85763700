/*
 * Callable use case that passes a book id to the bookmarks repository and returns its list
 * unchanged, so any ordering comes from the repository.
 */
package ru.calvovel.android.chapterlist.domain.usecase

import ru.calvovel.android.chapterlist.domain.repository.BookmarksRepository
import ru.calvovel.android.core.models.Bookmark

class GetBookmarkListUseCase(
    private val bookmarkRepository: BookmarksRepository
) {
    suspend operator fun invoke(bookId: Long): List<Bookmark> {
        return bookmarkRepository.getBookmarks(bookId)
    }
}
