/*
 * Fetches a book's bookmarks from the bookmark manager and orders them by chapter index, then by
 * second.
 */
package ru.calvovel.android.chapterlist.data.repository

import ru.calvovel.android.chapterlist.domain.repository.BookmarksRepository
import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.player.shared.additional.BookmarkManager

internal class BookmarksRepositoryImpl(
    private val bookmarkManager: BookmarkManager
) : BookmarksRepository {
    override suspend fun getBookmarks(bookId: Long): List<Bookmark> {
        val bookmarkComparator =
            compareBy<Bookmark> { it.chapterIndex }
                .thenBy { it.second }
        // sortedWith is stable, so bookmarks equal on both keys keep the manager's order.
        return bookmarkManager.getUserListBookmarks(bookId, true)
            .sortedWith(bookmarkComparator)
    }
}
