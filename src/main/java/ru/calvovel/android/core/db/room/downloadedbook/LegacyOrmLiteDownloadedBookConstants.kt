/*
 * Holds the table and column names of the legacy downloaded-book table, which the migration reads
 * from and then drops.
 */
package ru.calvovel.android.core.db.room.downloadedbook

object LegacyOrmLiteDownloadedBookConstants {
    const val OLD_TABLE_NAME = "DownloadedBookId"
    const val OLD_COLUMN_ID = "_id"
    const val OLD_COLUMN_ADDED_DATE = "added_date"
    const val OLD_COLUMN_PARENT_WEBTOON_ID = "parent_webtoon_id"
    const val OLD_COLUMN_IS_ENCRYPTED = "is_encrypted"
    const val OLD_COLUMN_IS_FRAGMENT = "is_fragment"
}
