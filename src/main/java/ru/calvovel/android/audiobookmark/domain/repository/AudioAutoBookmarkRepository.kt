/*
 * Declares local and network access to automatic audio bookmarks per book (artId), and tracks
 * which of them still need syncing with the server.
 */
package ru.calvovel.android.audiobookmark.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain

interface AudioAutoBookmarkRepository {
    /**
     * Both single-bookmark lookups return a nullable value, so callers must handle a book with no
     * bookmark.
     */
    suspend fun getLastAutoBookmarkLocal(artId: Long): AudioAutoBookmarkDomain?

    suspend fun getLastAutoBookmarkNetwork(artId: Long): AudioAutoBookmarkDomain?

    suspend fun saveBookmarkLocal(bookmarkDomain: AudioAutoBookmarkDomain)

    suspend fun syncBookmarks(artId: Long)

    suspend fun setSyncWithServer(artId: Long)

    suspend fun getNotSyncBookmarks(artId: Long): List<AudioAutoBookmarkDomain>

    suspend fun getLastAutoBookmarksMapLocal(artIds: List<Long>): Map<Long, AudioAutoBookmarkDomain>

    fun getFlowOfLocalMapPositions(): Flow<Map<Long, Long>>

    /**
     * version is nullable, so a caller may pass no version for a book.
     */
    suspend fun updateVersionForBook(version: Long?, artId: Long)
}
