/*
 * Declares the bookmark data contract that the use cases call, keyed by art id, mixing
 * local-storage operations on SelectionNote with network operations on BookBookmarkDomain. Network
 * operations return Either, with NetworkFailure on the left and the result on the right, so
 * callers branch on both outcomes instead of catching exceptions.
 */
package ru.calvovel.android.bookmark.domain.text

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.bookmark.domain.text.models.BookBookmarkDomain
import ru.calvovel.android.core.models.SelectionNote
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface BookmarkRepository {
    /**
     * Only this method and syncBookmarks are not suspend functions; this one hands back a Flow for
     * callers to collect rather than a list read once.
     */
    fun subscribeOnBookBookmarkByArtId(artId: Long): Flow<List<BookBookmarkDomain>>

    fun syncBookmarks(artId: Long)

    suspend fun getBookmarkListFromLocal(artId: Long): List<SelectionNote>

    suspend fun getAllNotDeletedBookmarkListFromLocal(artId: Long): List<SelectionNote>

    suspend fun getMarkedToDeleteBookmarkList(artId: Long): List<SelectionNote>

    suspend fun updateLocalSyncedStatus(bookmarkList: List<SelectionNote>)

    suspend fun removeMarkedToDeleteBookmarkListFromLocalStorage(artId: Long)

    suspend fun requestBookmarks(artId : Long): Either<NetworkFailure, List<BookBookmarkDomain>>

    suspend fun insertBookmarks(bookmarks : List<BookBookmarkDomain>)

    suspend fun clearLocalData()

    suspend fun getNotSyncedBookmarksForArt(artId: Long): List<BookBookmarkDomain>

    suspend fun deleteBookmarkForArt(artId: Long, bookmarkId: String): Either<NetworkFailure, Unit>

    suspend fun createTextBookmarkForArt(artId: Long, bookmark: BookBookmarkDomain): Either<NetworkFailure, Unit>

    suspend fun updateBookmarkInLocalStorage(bookmark: SelectionNote)

    suspend fun overrideBookmarkListInLocalStorage(artId: Long, newBookmarkList: List<SelectionNote>)
}
