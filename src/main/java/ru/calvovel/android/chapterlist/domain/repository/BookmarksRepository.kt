/*
 * Declares the suspending lookup of a book's bookmarks for the domain layer.
 */
package ru.calvovel.android.chapterlist.domain.repository

import ru.calvovel.android.core.models.Bookmark

interface BookmarksRepository {
    suspend fun getBookmarks(bookId: Long): List<Bookmark>
}
