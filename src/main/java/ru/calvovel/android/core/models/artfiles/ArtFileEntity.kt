/*
 * Room entity for one stored file of an art, keyed by its own id and linked to the art by artId,
 * with its chapter position, type, size, duration, optional name, MIME type, page count and
 * chapter links, plus an availability flag. The companion constants hold every table and column
 * name used in the annotations, so other code can reuse the same strings. Columns with Kotlin
 * defaults (pages, chapterId, chapterNumber, isAvailable) can be left out when building an
 * instance in code.
 */
package ru.calvovel.android.core.models.artfiles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key has no autoGenerate, so the caller must always supply id, and a second row with
 * the same id conflicts with the existing one.
 */
@Entity(tableName = ArtFileEntity.TABLE_NAME)
data class ArtFileEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,
    @ColumnInfo(name = COLUMN_CHAPTER_INDEX)
    val chapterIndex: Int,
    @ColumnInfo(name = COLUMN_FILE_TYPE)
    val fileType: ArtFileTypeDomainModel,
    @ColumnInfo(name = COLUMN_ART_ID)
    val artId: Long,
    @ColumnInfo(name = COLUMN_SIZE_IN_BYTES)
    val sizeInBytes: Long,
    @ColumnInfo(name = COLUMN_DURATION_IN_SECONDS)
    val durationInSeconds: Long,
    @ColumnInfo(name = COLUMN_FILE_NAME)
    val fileName: String?,
    @ColumnInfo(name = COLUMN_MIME_TYPE)
    val mimeType: String?,
    @ColumnInfo(name = COLUMN_PAGES)
    val pages: Int? = null,
    @ColumnInfo(name = COLUMN_CHAPTER_ID)
    val chapterId: Long? = null,
    @ColumnInfo(name = COLUMN_CHAPTER_NUMBER)
    val chapterNumber: Int? = null,
    @ColumnInfo(
        name = COLUMN_IS_AVAILABLE,
        defaultValue = IS_AVAILABLE_DEFAULT_VALUE
    )
    val isAvailable: Boolean = true
) {
    companion object {
        const val TABLE_NAME = "ArtFiles"
        const val COLUMN_ID = "art_file_id"
        const val COLUMN_CHAPTER_INDEX = "chapter_index"
        const val COLUMN_FILE_TYPE = "file_type"
        const val COLUMN_ART_ID = "art_id"
        const val COLUMN_SIZE_IN_BYTES = "size_in_bytes"
        const val COLUMN_DURATION_IN_SECONDS = "duration_in_seconds"
        const val COLUMN_FILE_NAME = "file_name"
        const val COLUMN_MIME_TYPE = "mime_type"
        const val COLUMN_PAGES = "pages"
        const val COLUMN_CHAPTER_ID = "chapter_id"
        const val COLUMN_CHAPTER_NUMBER = "chapter_number"
        const val COLUMN_IS_AVAILABLE = "is_available"
        /**
         * SQL default for is_available; SQLite stores Boolean as an integer, so "1" means true and
         * matches the Kotlin default, covering rows written by SQL that leaves the column out.
         */
        const val IS_AVAILABLE_DEFAULT_VALUE = "1"
    }
}
