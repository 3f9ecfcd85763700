package ru.calvovel.android.player.shared.domain.repository

import ru.calvovel.android.core.models.Bookmark

/** The player's bookmarks in the local database: the last listened position and the sync state. */
interface BookmarkRepository {
    fun getLastListenedPosition(bookId: Long): Bookmark?

    suspend fun getNotSynchronizedBookmarks(bookId: Long): List<Bookmark>

    /** The count of removed rows. */
    suspend fun removeBookmark(bookmark: Bookmark): Int

    suspend fun saveSynchronizedBookmarksInDb(newBookmarks: List<Bookmark>, bookId: Long)

    suspend fun updateLastListenedPosition(bookmark: Bookmark)
}
