/*
 * Declares the Room operations on the pdf_bookmark table, keyed by art id, page and bookmark id.
 * Deletion takes two steps. Rows are first flagged with is_marked_as_need_to_delete, which the
 * not-deleted reads filter out, and deleteAllMarkedAsReadyToDelete removes them later. Both insert
 * methods replace any row with the same primary key.
 */
package ru.calvovel.android.core.db.room.bookmark.pdf

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.bookmark.pdf.PdfBookmarkEntity

@Dao
interface PdfBookmarkDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(pdfBookmarkEntity: PdfBookmarkEntity)

    /**
     * The delete and the reinsert run in one transaction, so the art's rows are not left emptied
     * if the insert fails. An empty list simply clears that art.
     */
    @Transaction
    suspend fun overrideAllPdfBookmarkForArt(artId: Long, newPdfBookmarkEntityList: List<PdfBookmarkEntity>) {
        deletePdfBookmarkListForArt(artId)
        insertList(newPdfBookmarkEntityList)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(pdfBookmarkEntityList: List<PdfBookmarkEntity>)

    @Query("SELECT * FROM pdf_bookmark WHERE art_id = :artId AND is_marked_as_need_to_delete = :markedAsReadyToDelete")
    suspend fun getBookmarkListForArtByMarkedAsReadyToDelete(
        artId: Long,
        markedAsReadyToDelete: Boolean
    ): List<PdfBookmarkEntity>

    @Query("SELECT * FROM pdf_bookmark WHERE art_id = :artId AND is_marked_as_need_to_delete = 0")
    fun flowAllBookmarkListForArtNotDeleted(artId: Long): Flow<List<PdfBookmarkEntity>>

    @Query("SELECT * FROM pdf_bookmark WHERE art_id = :artId AND page = :page AND is_marked_as_need_to_delete = 0")
    suspend fun getNotDeletedBookmarkByArtAndPage(
        artId: Long,
        page: Int
    ): List<PdfBookmarkEntity>

    /**
     * The row is marked synced only if last_update still equals the given value, so a bookmark
     * edited after that value was read stays unsynced.
     */
    @Query("UPDATE pdf_bookmark SET synced_with_server = 1 WHERE pdf_bookmark_id = :pdfBookmarkId AND last_update = :lastUpdate")
    suspend fun markAsSyncedWithServer(pdfBookmarkId: String, lastUpdate: String)

    @Query("DELETE FROM pdf_bookmark WHERE art_id = :artId")
    suspend fun deletePdfBookmarkListForArt(artId: Long)

    @Query("DELETE FROM pdf_bookmark WHERE art_id = :artId AND is_marked_as_need_to_delete = 1")
    suspend fun deleteAllMarkedAsReadyToDelete(artId: Long)

    @Query("DELETE FROM pdf_bookmark")
    suspend fun clearTable()
}
