/*
 * Rewrites added_date on DownloadedBookId rows as the version 102 data step; the schema and clean
 * hooks do nothing. Each id is looked up in Books by _id alone, without Migration101's exp_chars
 * and type filters, so every id with a Books row is rewritten. The entity's isDraft value then
 * picks the value to write.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.utils.extensions.mapToLongList
import ru.calvovel.android.logger.Logger

internal class Migration102(logger : Logger) : BaseMigration(logger) {
    override val migrateVersion: Int
        get() = 102

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // nothing to do here
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        logger.d("Update fields for downloaded text drafts. Migration 102.")
        val cursor = db.rawQuery("SELECT _id FROM DownloadedBookId", null)
        val bookIds = cursor.mapToLongList("_id")
        for (bookId in bookIds) {
            val queryBuilder = DatabaseHelper.getInstance().booksDao.queryBuilder()
            queryBuilder.where().eq("_id", bookId)
            // Only these columns are loaded, so the other fields of the entity stay at their
            // defaults.
            queryBuilder.selectColumns("_id", "added", "exp_chars", "type")

            // Ids that have no Books row give null here and keep their current added_date.
            val book = queryBuilder.queryForFirst()
            book?.let {
                // For example, a draft gets the same literal as Migration101's
                // OLD_DATE_FOR_DRAFTS, while a non-draft gets null, which clears any added_date
                // written earlier, including one set by Migration101.
                val time = if (book.isDraft) "2020-07-27 11:38:34" else null
                // The value is wrapped in double quotes, and a null time is written as
                // SQL NULL.
                db.execSQL(
                    "UPDATE `DownloadedBookId` " +
                        "SET `added_date` = ${if (time == null) "NULL" else "\"$time\""}" +
                        " WHERE _id = ${book.hubId};")
            }
        }
        logger.d("Finish updating fields for downloaded text drafts. Migration 102.")
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // nothing to do here
    }
}
