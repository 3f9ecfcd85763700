/*
 * Declares the contract for user bookmarks of one art id: local saves, reads as a list or a flow,
 * and sync, delete and rename operations, each wrapped by one use case here.
 */
package ru.calvovel.android.audioserialbookmark.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialBookmarkDomain

interface AudioSerialBookmarkRepository {
    /**
     * The single-item save returns a Boolean, while the list overload returns nothing.
     */
    suspend fun saveBookmarkLocal(bookmarkDomain: AudioSerialBookmarkDomain): Boolean
    suspend fun saveBookmarkLocal(bookmarkDomain: List<AudioSerialBookmarkDomain>)

    suspend fun getNotSyncBookmarks(artId: Long): List<AudioSerialBookmarkDomain>

    suspend fun getBookmarks(artId: Long): List<AudioSerialBookmarkDomain>
    fun getFlowBookmarks(artId: Long): Flow<List<AudioSerialBookmarkDomain>>

    /**
     * Unlike the other operations here, this method is not suspend, so SyncSerialBookmarksUseCase
     * calls it from a plain function.
     */
    fun syncBookmarks(artId: Long)

    suspend fun markAsDeleted(audioSerialBookmarkDomain: AudioSerialBookmarkDomain)

    suspend fun renameBookmark(bookmarkId: String, title: String)
}
