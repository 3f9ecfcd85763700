/*
 * Describes one row of the Room table that stores draft chapters. Each row is keyed by the chapter
 * id and points to its book through parentBookId. Table and column names come from the constants
 * in DraftChapterEntityKt.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because id alone is the primary key, two chapters with the same id cannot both be stored, even
 * under different books. Only the two xPointer columns accept null.
 */
@Entity(tableName = DRAFT_CHAPTER_TABLE_NAME)
data class DraftChapterEntity(
    @ColumnInfo(name = DRAFT_CHAPTER_PARENT_BOOK_ID)
    val parentBookId: Long,

    @PrimaryKey
    @ColumnInfo(name = DRAFT_CHAPTER_ID)
    val id: Long,

    @ColumnInfo(name = DRAFT_CHAPTER_TITLE)
    val title: String,

    @ColumnInfo(name = DRAFT_CHAPTER_INDEX)
    val chapterIndex: Int,

    @ColumnInfo(name = DRAFT_CHAPTER_IS_FREE)
    val isFree: Boolean,

    @ColumnInfo(name = DRAFT_CHAPTER_PUBLISHED_AT)
    val publishedAt: String,

    @ColumnInfo(name = DRAFT_CHAPTER_LAST_UPDATED_AT)
    val lastUpdatedAt: String,

    @ColumnInfo(name = DRAFT_CHAPTER_REVIEWS_COUNT)
    val reviewsCount: Int,

    @ColumnInfo(name = DRAFT_CHAPTER_XPOINTER_START)
    val xPointerStart: String?,

    @ColumnInfo(name = DRAFT_CHAPTER_XPOINTER_END)
    val xPointerEnd: String?,

    @ColumnInfo(name = DRAFT_CHAPTER_IS_SOON_IN_SALES)
    val isSoonInSales: Boolean,

    @ColumnInfo(name = DRAFT_CHAPTER_IS_CHANGED)
    val isChanged: Boolean,
)
