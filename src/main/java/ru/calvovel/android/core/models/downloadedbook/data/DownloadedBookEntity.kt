/*
 * Maps one downloaded book to a row of the Room table named by TABLE_NAME, keyed by id, with a
 * nullable added date, encryption and fragment flags, and a nullable parent webtoon id, each
 * column named by a companion constant.
 */
package ru.calvovel.android.core.models.downloadedbook.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DownloadedBookEntity.TABLE_NAME)
data class DownloadedBookEntity (
    @PrimaryKey
    @ColumnInfo(name = DownloadedBookEntity.COLUMN_ID)
    val id: Long,
    @ColumnInfo(name = DownloadedBookEntity.COLUMN_ADDED_DATE)
    val addedDate: String?,
    @ColumnInfo(name = DownloadedBookEntity.COLUMN_IS_ENCRYPTED)
    val isEncrypted: Boolean,
    @ColumnInfo(name = DownloadedBookEntity.COLUMN_IS_FRAGMENT)
    val isFragment: Boolean,
    @ColumnInfo(name = DownloadedBookEntity.COLUMN_PARENT_WEBTOON_ID)
    val parentWebtoonId: Long?
) {
    companion object {
        const val TABLE_NAME = "downloaded_book"
        /**
         * The primary key column is named downloaded_book_id rather than id, so any hand-written
         * SQL must use this name.
         */
        const val COLUMN_ID = "downloaded_book_id"
        const val COLUMN_ADDED_DATE = "added_date"
        const val COLUMN_IS_ENCRYPTED = "is_encrypted"
        const val COLUMN_IS_FRAGMENT = "is_fragment"
        const val COLUMN_PARENT_WEBTOON_ID = "parent_webtoon_id"
    }
}
