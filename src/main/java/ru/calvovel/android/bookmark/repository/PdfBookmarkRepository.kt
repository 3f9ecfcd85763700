/*
 * Declares the contract for PDF bookmarks grouped by art id. Most operations suspend, but
 * flowBookmarksForArt and syncBookmarks are plain functions, and the first returns a Flow of the
 * bookmark list.
 */
package ru.calvovel.android.bookmark.repository

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain

interface PdfBookmarkRepository {
    suspend fun createOrUpdateBookmark(bookmark: PdfBookmarkDomain)
    suspend fun updateBookmarks(artId: Long, pdfBookmarkList: List<PdfBookmarkDomain>)

    suspend fun getAllNotDeletedBookmarks(artId: Long): List<PdfBookmarkDomain>

    suspend fun getNotDeletedBookmarksByArtAndPage(
        artId: Long,
        page: Int
    ): List<PdfBookmarkDomain>

    suspend fun updateDeletedBookmarks(artId: Long, pdfBookmarkList: List<PdfBookmarkDomain>)
    suspend fun updateLocalSyncedStatus(pdfBookmarksList: List<PdfBookmarkDomain>)
    /**
     * This is not a suspend function and returns Unit, so callers get no result or completion
     * signal from it.
     */
    fun syncBookmarks(artId: Long)
    suspend fun getDeletedSelectionsForBook(artId: Long) : List<PdfBookmarkDomain>
    suspend fun deleteRemoved(artId: Long)
    fun flowBookmarksForArt(artId: Long): Flow<List<PdfBookmarkDomain>>
    suspend fun clearLocalData()
}
