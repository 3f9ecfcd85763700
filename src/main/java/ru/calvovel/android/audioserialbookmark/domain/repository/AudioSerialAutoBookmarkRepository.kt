/*
 * Declares the contract for automatic bookmarks keyed by art id: a local save, single and batch
 * local lookups, a network lookup, a flow of a per-id map, and sync, sync-flag, clear and version
 * operations. Each auto-bookmark use case in this package forwards to exactly one of these
 * methods.
 */
package ru.calvovel.android.audioserialbookmark.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialAutoBookmarkDomain

interface AudioSerialAutoBookmarkRepository {
    suspend fun saveBookmarkLocal(bookmarkDomain: AudioSerialAutoBookmarkDomain)

    suspend fun getLastAutoBookmarkLocal(artId: Long): AudioSerialAutoBookmarkDomain?
    suspend fun getLastAutoBookmarksMapLocal(artIds: List<Long>): Map<Long, AudioSerialAutoBookmarkDomain>
    /**
     * The flow emits maps from art id to a nullable Long, and
     * GetSerialAutoBookmarkVersionsFlowUseCase exposes it unchanged.
     */
    fun getFlowOfLocalMapPositions(): Flow<Map<Long, Long?>>
    suspend fun getLastAutoBookmarkNetwork(artId: Long): AudioSerialAutoBookmarkDomain?

    suspend fun syncBookmarks(artId: Long)
    suspend fun setSyncWithServer(artId: Long)
    suspend fun clearAllLocalBookmarks()
    suspend fun updateVersionForBook(version: Long?, artId: Long)
}
