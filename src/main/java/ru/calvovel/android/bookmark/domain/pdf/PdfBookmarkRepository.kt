/*
 * Defines the storage contract for PDF bookmarks, keyed by art id. It offers a Flow for watching a
 * bookmark list, suspend calls for one-off reads and writes, and bulk updates that replace
 * bookmarks or set their deleted or synced status.
 */
package ru.calvovel.android.bookmark.domain.pdf

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain

interface PdfBookmarkRepository {
    fun flowBookmarksForArt(artId: Long): Flow<List<PdfBookmarkDomain>>

    suspend fun getAllNotDeletedBookmarks(artId: Long): List<PdfBookmarkDomain>
    suspend fun getNotDeletedBookmarksByArtAndPage(artId: Long, page: Int): List<PdfBookmarkDomain>
    suspend fun createOrUpdateBookmark(bookmark: PdfBookmarkDomain)
    suspend fun clearLocalData()
    suspend fun getDeletedSelectionsForBook(artId: Long): List<PdfBookmarkDomain>
    suspend fun updateBookmarks(artId: Long, pdfBookmarkList: List<PdfBookmarkDomain>)
    suspend fun updateDeletedBookmarks(artId: Long, pdfBookmarkList: List<PdfBookmarkDomain>)
    suspend fun updateLocalSyncedStatus(pdfBookmarksList: List<PdfBookmarkDomain>)
    suspend fun deleteRemoved(artId: Long)
    /**
     * This is the only member that neither suspends nor returns a Flow, so callers cannot wait for
     * the sync to finish.
     */
    fun syncBookmarks(artId: Long)
}
