/*
 * Holds one ORMLite-mapped row of the local_book table with a book's locally stored reading state:
 * read percent, last update, text size, and last-read chapter id and numbers for webtoons and
 * serials. LocalDbBookData.getActualValues merges such a row into a book's own values.
 */
package ru.calvovel.android.core.models.book

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.calvovel.android.core.db.dao.ThreadCheckBaseDao

/**
 * ORMLite builds this table's DAO from ThreadCheckBaseDao.
 */
@DatabaseTable(daoClass = ThreadCheckBaseDao::class, tableName = LocalDbBook.TABLE_NAME)
data class LocalDbBook(
    @DatabaseField(columnName = COLUMN_HUB_ID, id = true) val hubId: Long = 0L,
    @DatabaseField(columnName = COLUMN_READ_PERCENT) val readPercent: Int = 0,
    @DatabaseField(columnName = COLUMN_LAST_UPDATE) val lastUpdate: String? = null,
    @DatabaseField(columnName = COLUMN_TEXT_SIZE) val textSize: Long = 0L,
    @DatabaseField(columnName = COLUMN_WEBTOON_LAST_READ_CHAPTER_ID) val webtoonLastReadChapterId: Long? = null,
    @DatabaseField(columnName = COLUMN_WEBTOON_LAST_READ_CHAPTER_NUMBER) val webtoonLastReadChapterNumber: Long? = null,
    @DatabaseField(columnName = COLUMN_SERIAL_LAST_READ_CHAPTER_NUMBER) val serialLastReadChapterNumber: Long? = null
) {
    companion object {
        const val TABLE_NAME = "local_book"
        /**
         * The hub id is the primary key, so each book has at most one row.
         */
        const val COLUMN_HUB_ID = "_id"
        const val COLUMN_READ_PERCENT = "read_percent"
        const val COLUMN_LAST_UPDATE = "last_update"
        const val COLUMN_TEXT_SIZE = "text_size"
        /**
         * Changing any of these strings renames the mapped column, so existing rows would no
         * longer match it.
         */
        const val COLUMN_WEBTOON_LAST_READ_CHAPTER_ID = "column_webtoon_last_read_chapter_id"
        const val COLUMN_WEBTOON_LAST_READ_CHAPTER_NUMBER = "column_webtoon_last_read_chapter_number"
        const val COLUMN_SERIAL_LAST_READ_CHAPTER_NUMBER = "column_serial_last_read_chapter_number"
    }
}
