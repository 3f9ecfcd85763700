/*
 * Holds the per-section book counts for one user as a Room row in section_book_count. The user id
 * is the primary key, so each user has at most one row. Each Int field counts the books of one
 * section.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = MyBooksSectionBookCountDto.TABLE_NAME)
data class MyBooksSectionBookCountDto(
    @PrimaryKey
    @ColumnInfo(name = USER_ID_COLUMN) val userId: Long,
    @ColumnInfo(name = IN_PROGRESS_COLUMN) val inProgress: Int,
    @ColumnInfo(name = POSTPONED_COLUMN) val postponed: Int,
    @ColumnInfo(name = ARCHIVE_COLUMN) val archive: Int,
    @ColumnInfo(name = LISTS_COLUMN) val lists: Int,
    @ColumnInfo(name = PURCHASED_COLUMN) val purchased: Int,
    @ColumnInfo(name = READED_COLUMN) val readed: Int,
    @ColumnInfo(name = IN_LIBRARY_COLUMN) val inLibrary: Int,
    @ColumnInfo(name = BY_SUBSCRIPTION) val bySubscription: Int
) {
    /**
     * Column names live in these constants so the annotations and any query text can share them;
     * changing a value renames the stored column.
     */
    companion object {
        const val TABLE_NAME = "section_book_count"

        const val ARCHIVE_COLUMN = "archive"
        const val LISTS_COLUMN = "lists"
        const val IN_PROGRESS_COLUMN = "in_progress"
        const val PURCHASED_COLUMN = "purchased"
        const val POSTPONED_COLUMN = "postponed"
        const val READED_COLUMN = "readed"
        const val IN_LIBRARY_COLUMN = "in_library"
        const val USER_ID_COLUMN = "user_id"
        const val BY_SUBSCRIPTION = "by_subscription"
    }
}
