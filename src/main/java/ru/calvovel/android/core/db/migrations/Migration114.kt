/*
 * Adds an is_fragment column to DownloadedBookId in the schema phase, then fills it in the data
 * phase for every downloaded id. It does this by looking up each id in the book table and the sort
 * descriptor table. The data phase updates a column that only the schema phase creates, so that
 * column must exist before onDataUpdate runs.
 */
package ru.calvovel.android.core.db.migrations

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.utils.extensions.mapToLongList
import ru.calvovel.android.logger.Logger

class Migration114(logger: Logger) : BaseMigration(logger) {
    override val migrateVersion: Int = 114

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    @Throws(SQLException::class)
    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        logger.d("Update fields isFragment for downloadedIds. Migration 114.")
        val c: Cursor = db.rawQuery("SELECT _id FROM DownloadedBookId", null)
        val downloadedIds = c.mapToLongList("_id")

        downloadedIds.forEach { id ->
            val bookQueryBuilder = DatabaseHelper.getInstance().booksDao.queryBuilder()
            bookQueryBuilder.where().eq("_id", id)
            // Only is_mine and subscription_book are loaded, which is all the check below reads;
            // queryForFirst gives null when no book has this id.
            val book = bookQueryBuilder.selectColumns("is_mine", "subscription_book").queryForFirst()

            val bookSortDescriptorDao = DatabaseHelper.getInstance().bookSortDescDao
            val sortDescQueryBuilder = bookSortDescriptorDao.queryBuilder()
            sortDescQueryBuilder.where().eq("_id", id)
            // Only existence matters here. For example, a book with is_mine 1 that was got by
            // subscription gives false whatever the descriptor is. A missing book with no
            // descriptor gives true, and any id that has a descriptor gives false.
            val bookSortDescriptor = sortDescQueryBuilder.selectColumns("_id").queryForFirst()

            // A book counts as a fragment unless it is owned via subscription or has a sort descriptor
            val fragmentStatus = (book == null || book.isMyBook == 0 || !book.isBookGotBySubsc) && bookSortDescriptor == null
            // The Kotlin Boolean is written as the number 1 or 0, not as text.
            db.execSQL("UPDATE `DownloadedBookId` SET `is_fragment` = ${if (fragmentStatus) 1 else 0} WHERE _id = $id;")
        }

        logger.d("Finish updating fields for downloadedIds. Migration 114.")
    }

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // The existence check keeps a repeated run from adding the column twice, which ALTER TABLE
        // ADD COLUMN would reject as a duplicate.
        if (!DatabaseHelper.isFieldExist(db, "DownloadedBookId", "is_fragment")) {
            logger.d("add field is_fragment to DownloadedBookId")
            db.execSQL("alter table DownloadedBookId add column is_fragment boolean;")
            logger.d("finish adding field is_fragment to DownloadedBookId")
        }
    }
}
