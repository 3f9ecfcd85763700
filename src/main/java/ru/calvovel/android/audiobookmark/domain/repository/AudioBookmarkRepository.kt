/*
 * Declares storage of user audio bookmarks per book, with reads as lists or flows, deletion by
 * marking, renaming and server sync.
 */
package ru.calvovel.android.audiobookmark.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.audiobookmark.domain.models.AudioBookmarkDomain

interface AudioBookmarkRepository {
    suspend fun getBookmarks(artId: Long): List<AudioBookmarkDomain>?

    suspend fun getFlowBookmarks(
        artId: Long,
        chapterId: Int?,
    ): Flow<List<AudioBookmarkDomain>>?

    suspend fun saveBookmarkLocal(bookmarkDomain: List<AudioBookmarkDomain>)

    suspend fun saveBookmarkLocal(bookmarkDomain: AudioBookmarkDomain): Boolean

    suspend fun markAsDeleted(
        audioBookmarkDomain: AudioBookmarkDomain
    )

    suspend fun renameBookmark(
        bookmarkId: String,
        title: String,
    )

    suspend fun getNotSyncBookmarks(artId: Long): List<AudioBookmarkDomain>

    /**
     * This is the only member that is not suspending, so it can be called outside a coroutine.
     */
    fun syncBookmarks(artId: Long)
}
