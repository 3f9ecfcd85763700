/*
 * Declares Room access to draft chapters, every query keyed by the parent book id. Inserts replace
 * rows that share a primary key. resetBooksDraftChapters swaps a book's whole chapter set so that
 * the delete and insert commit together.
 */
package ru.calvovel.android.core.db.room.draftchapter

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.room.DraftChapterEntity

@Dao
interface DraftChaptersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(draftChapterEntities: List<DraftChapterEntity>)

    /**
     * Deleting first removes chapters that are missing from the new list. Because both calls share
     * one transaction, a failed insert also rolls back the delete.
     */
    @Transaction
    suspend fun resetBooksDraftChapters(
        bookId: Long,
        draftChapterEntities: List<DraftChapterEntity>
    ) {
        deleteDraftChaptersByBookId(bookId)
        insertAll(draftChapterEntities)
    }

    @Query("SELECT * FROM draft_chapter_entity_table_name WHERE draft_chapter_parent_book_id =:bookId")
    suspend fun getDraftChaptersByBookId(bookId: Long): List<DraftChapterEntity>

    /**
     * Emits a fresh list whenever the table changes, unlike the one-shot suspend lookup above.
     */
    @Query("SELECT * FROM draft_chapter_entity_table_name WHERE draft_chapter_parent_book_id =:bookId")
    fun getDraftChaptersFlowByBookId(bookId: Long): Flow<List<DraftChapterEntity>>

    @Query("DELETE FROM draft_chapter_entity_table_name WHERE draft_chapter_parent_book_id =:bookId")
    suspend fun deleteDraftChaptersByBookId(bookId: Long)

}
