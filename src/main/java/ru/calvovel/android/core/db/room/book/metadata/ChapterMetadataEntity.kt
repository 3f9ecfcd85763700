/*
 * Room row for one chapter title. chapterId alone is the primary key, so it must be unique across
 * all books.
 */
package ru.calvovel.android.core.db.room.book.metadata

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ChapterMetadataEntity.TABLE_NAME)
data class ChapterMetadataEntity(
    val bookId: Long,
    @PrimaryKey
    val chapterId: Long,
    val title: String
) {
    companion object {
        const val TABLE_NAME = "chapter_metadata"
    }
}
