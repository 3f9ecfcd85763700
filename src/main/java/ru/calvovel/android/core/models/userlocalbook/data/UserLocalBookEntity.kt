/*
 * Room entity for one locally stored book, keyed by its file URI, with nullable metadata and a
 * first-upload timestamp. Column and table names are companion constants so that queries can share
 * them.
 */
package ru.calvovel.android.core.models.userlocalbook.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = UserLocalBookEntity.TABLE_NAME)
data class UserLocalBookEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_URI)
    val uri: String,
    @ColumnInfo(name = COLUMN_USER_UPLOAD_ID)
    val userUploadId: Int?,
    @ColumnInfo(name = COLUMN_TITLE)
    val title: String?,
    @ColumnInfo(name = COLUMN_AUTHOR)
    val author: String?,
    @ColumnInfo(name = COLUMN_IMAGE_PATH)
    val imagePath: String?,
    @ColumnInfo(name = COLUMN_TIME_FIRST_UPLOAD)
    val timeFirstUpload: Long
) {
    companion object{
        /**
         * The table name string differs from the class name, so queries must use this constant.
         */
        const val TABLE_NAME = "user_local_book_new"
        const val COLUMN_USER_UPLOAD_ID = "user_upload_id"
        const val COLUMN_URI = "file_uri"
        const val COLUMN_TITLE = "title"
        const val COLUMN_AUTHOR = "author"
        const val COLUMN_IMAGE_PATH = "image_path"
        const val COLUMN_TIME_FIRST_UPLOAD = "time_first_upload"
    }
}
