/*
 * Room access to chapter_metadata. insert writes one chapter title and replaces any row with the
 * same chapterId; getByBookId lists all of a book's chapters, or an empty list.
 */
package ru.calvovel.android.core.db.room.book.metadata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class ChapterMetadataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(chapterMetadataEntity: ChapterMetadataEntity)

    @Query("SELECT * FROM chapter_metadata WHERE bookId == :bookId")
    abstract suspend fun getByBookId(bookId: Long): List<ChapterMetadataEntity>
}
