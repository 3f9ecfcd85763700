/*
 * This Room DAO reads and writes rows of pdf_book_position. Rows are looked up and versioned by
 * art_id and marked synced by their own id. All calls are suspending.
 */
package ru.calvovel.android.core.db.room.position

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.calvovel.android.core.models.position.pdf.PdfBookPositionEntity

@Dao
interface PdfBookPositionDao {
    /**
     * Inserting a conflicting row replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(pdfBookPositionEntity: PdfBookPositionEntity)

    /**
     * Returns null when no row has this art id.
     */
    @Query("SELECT * FROM pdf_book_position WHERE art_id = :artId")
    suspend fun getPositionByArtId(artId: Long): PdfBookPositionEntity?

    @Query("UPDATE pdf_book_position SET version = :version WHERE art_id = :artId")
    suspend fun updateVersion(artId: Long, version: Long?)

    /**
     * Only this flag changes; the other columns stay as they are.
     */
    @Query("UPDATE pdf_book_position SET synced_with_server = 1 WHERE pdf_book_position_id = :pdfBookPositionId")
    suspend fun markAsSyncedWithServer(pdfBookPositionId: String)

    @Query("DELETE FROM pdf_book_position")
    suspend fun clearTable()
}
