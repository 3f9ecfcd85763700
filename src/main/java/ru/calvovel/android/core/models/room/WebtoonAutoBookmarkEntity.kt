/*
 * Room row holding one automatic reading position per webtoon chapter: the chapter id is the
 * primary key, so each chapter keeps at most one row. It records the page, an optional percent,
 * version and device name, a creation time stored as text, and a synced flag.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = WebtoonAutoBookmarkEntity.TABLE_NAME)
class WebtoonAutoBookmarkEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_CHAPTER_ID)
    val chapterId: Long,

    @ColumnInfo(name = WebtoonAutoBookmarkEntity.COLUMN_ID)
    val id: String,

    @ColumnInfo(name = WebtoonAutoBookmarkEntity.COLUMN_CREATED_AT)
    val createdAt: String,

    @ColumnInfo(name = WebtoonAutoBookmarkEntity.COLUMN_PAGE)
    val page: Int,

    @ColumnInfo(name = WebtoonAutoBookmarkEntity.COLUMN_VERSION)
    val version: Long?,

    @ColumnInfo(name = WebtoonAutoBookmarkEntity.COLUMN_DEVICE_NAME)
    val deviceName: String?,

    @ColumnInfo(name = WebtoonAutoBookmarkEntity.COLUMN_PERCENT)
    val percent: Float?,

    @ColumnInfo(name = WebtoonAutoBookmarkEntity.COLUMN_SYNCED)
    val synced: Boolean,
) {
    companion object {
        const val TABLE_NAME: String = "webtoon_auto_bookmark"

        /**
         * This id is an ordinary text column stored next to the key; rows are keyed by chapter_id
         * instead.
         */
        const val COLUMN_ID: String = "id"
        const val COLUMN_CHAPTER_ID: String = "chapter_id"
        const val COLUMN_CREATED_AT: String = "created_at"
        const val COLUMN_PAGE: String = "page"
        const val COLUMN_VERSION: String = "version"
        const val COLUMN_DEVICE_NAME: String = "device_name"
        const val COLUMN_PERCENT: String = "percent"
        const val COLUMN_SYNCED: String = "synced"
    }
}
