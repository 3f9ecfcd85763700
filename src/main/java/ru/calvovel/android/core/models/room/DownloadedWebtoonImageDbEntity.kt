/*
 * Describes one downloaded image of a webtoon chapter as a Room row: a string id as key, the
 * owning chapter's id, a file path and the image's index.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DownloadedWebtoonImageDbEntity.TABLE_NAME)
data class DownloadedWebtoonImageDbEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,

    @ColumnInfo(name = COLUMN_WEBTOON_CHAPTER_ID)
    val webtoonChapterId: Long,

    @ColumnInfo(name = COLUMN_PATH)
    val path: String,

    @ColumnInfo(name = COLUMN_INDEX)
    val index: Int
) {

    /**
     * The table and column names are constants, so the annotations above share one spelling with
     * any code that refers to them.
     */
    companion object {
        const val TABLE_NAME = "downloaded_webtoon_image"

        const val COLUMN_ID = "id"
        const val COLUMN_WEBTOON_CHAPTER_ID = "webtoon_chapter_id"
        const val COLUMN_PATH = "path"
        const val COLUMN_INDEX = "index"
    }
}
